/*
 * Keeps track of the single SubscribeFragment in the activity's container and forwards back
 * handling and new intents to it. bindFragment must run first. Until it does, hasBackHandled
 * returns false and intents are dropped.
 */
package io.belvinor.android.podcast.app.subscribe.view.activity

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.binding.FragmentContainerBinding
import io.belvinor.android.podcast.app.subscribe.SubscribeFragment
import io.belvinor.android.podcast.utils.rxbinding.getFragment

class SubscribeController {

    private var fragment: SubscribeFragment? = null

    fun bindFragment(binding: FragmentContainerBinding) {
        bindFragment(binding.getFragment())
    }

    fun hasBackHandled(): Boolean {
        return fragment?.run {
            isEditing()
        } ?: false
    }

    fun handleIntent(intent: Intent) {
        fragment?.onNewIntent(intent)
    }

    /**
     * Reuses a SubscribeFragment already in the container, otherwise puts a new one there, and
     * points fragment at that instance.
     */
    private fun bindFragment(fa: FragmentActivity?) {
        // After recreation the container already holds the restored fragment, and replacing it
        // would throw away its state. A null activity skips both branches and leaves fragment
        // null.
        val restored = fa?.supportFragmentManager?.findFragmentById(R.id.frameLayout) as? SubscribeFragment
        if (restored != null) {
            fragment = restored
            return
        }
        // fragment is assigned as soon as the new instance is created, before the commit is
        // carried out.
        fa?.supportFragmentManager
            ?.beginTransaction()
            ?.replace(R.id.frameLayout, SubscribeFragment().also { fragment = it })
            ?.commit()
    }
}
