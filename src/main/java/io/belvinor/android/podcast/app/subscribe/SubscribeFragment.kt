/*
 * Hosts the subscription screen. The layout comes from the resource given to the constructor,
 * onCreateView binds it through the delegate, and onDestroyView unregisters the delegate from the
 * event bus.
 */
package io.belvinor.android.podcast.app.subscribe

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.binding.PodShareBinding

class SubscribeFragment : Fragment(R.layout.fragment_podcast_subscribe) {

    private val delegate = SubscribeDelegate(this)

    fun onNewIntent(intent: Intent) = delegate.handleIntent(intent)

    fun isEditing() = delegate.isInEditMode()

    /**
     * The delegate is bound only if the superclass returned a view, and it is bound again each
     * time the view is recreated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
            ?.also { delegate.bindView(PodShareBinding.bind(it)) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        delegate.unregisterBus()
    }
}
