/*
 * Hosts the episode inbox page and passes lifecycle and home events to an InboxDelegate. The
 * Fragment constructor inflates fragment_episode_inbox, and onCreateView binds that view as a
 * SubscribeRefreshBinding before handing it to the delegate. onResume and onPause send visibility
 * true and false, and onHomeShown calls the delegate's refresh.
 */
package io.belvinor.android.podcast.app.episodeinbox

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.binding.SubscribeRefreshBinding
import io.belvinor.android.podcast.app.main.home.HomeCallback

class EpisodeInboxFragment : Fragment(R.layout.fragment_episode_inbox), HomeCallback {

    private val inboxDelegate: InboxDelegate = InboxDelegate()

    companion object {}

    /**
     * Does nothing until onCreateView has bound the delegate, because the delegate has no
     * presenter before that.
     */
    override fun onHomeShown() {
        inboxDelegate.refresh()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The super call inflates the layout given to the constructor; if it returns null, no
        // binding is made and later calls reach no presenter.
        return super.onCreateView(inflater, container, savedInstanceState)?.also {
            val binding = SubscribeRefreshBinding.bind(it)
            inboxDelegate.bind(binding)
        }
    }

    override fun onPause() {
        super.onPause()
        inboxDelegate.setVisible(false)
    }

    override fun onResume() {
        super.onResume()
        inboxDelegate.setVisible(true)
    }
}
