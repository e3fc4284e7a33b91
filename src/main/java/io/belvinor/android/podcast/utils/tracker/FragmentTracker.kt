/*
 * Fragment lifecycle callbacks that ActivityTracker registers on each FragmentActivity. Attaching
 * or detaching a fragment is turned into an ATTACHED or DETACHED entity and recorded through the
 * track extension.
 */
package io.belvinor.android.podcast.utils.tracker

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.manager.SupportRequestManagerFragment
import io.belvinor.android.podcast.utils.track.entity.PageState
import io.belvinor.android.podcast.utils.track.entity.fromFragment

object FragmentTracker : FragmentManager.FragmentLifecycleCallbacks() {

    override fun onFragmentAttached(
        fm: FragmentManager,
        f: Fragment,
        context: Context
    ) {
        super.onFragmentAttached(fm, f, context)
        trackFragment(f, PageState.ATTACHED)
    }

    override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
        super.onFragmentDetached(fm, f)
        trackFragment(f, PageState.DETACHED)
    }

    private fun trackFragment(f: Fragment, pageState: PageState) {
        // Glide's SupportRequestManagerFragment yields null here, and track ignores null, so those
        // fragments are never recorded.
        val entity = if (f is SupportRequestManagerFragment) {
            null
        } else {
            f.fromFragment(pageState)
        }
        entity.track()
    }

}
