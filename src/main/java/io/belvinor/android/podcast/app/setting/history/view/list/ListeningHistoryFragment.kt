/*
 * A single history page for the ViewPager. The finished flag, false by default, picks the tracking
 * page name and is passed to the presenter, where it becomes the EpisodeLoader's fromCache value.
 * The Fragment base class inflates the layout from the layout id given to the constructor. The
 * resulting view is then bound as a RecyclerRefreshBinding.
 */
package io.belvinor.android.podcast.app.setting.history.view.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.podcast.cosmos.R
import com.ralrero.podcast.proto.PageName
import io.belvinor.android.podcast.app.binding.RecyclerRefreshBinding
import io.belvinor.android.podcast.utils.track.pageinfo.PageInfoProvider

class ListeningHistoryFragment(finished: Boolean = false) :
    Fragment(R.layout.fragment_listening_history), PageInfoProvider {
    /**
     * Fixed at construction, so each fragment instance reports one page name for its whole
     * lifetime.
     */
    override val pageName: Any = if (finished) {
        PageName.PODCAST_LISTEN_HISTORY
    } else {
        PageName.PODCAST_LISTEN_HISTORY_ALL
    }

    private val presenter = EpisodeListPresenter(finished)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Binding runs on every view creation, so a recreated view gets a fresh list setup. If the
        // base class returns null, nothing is bound.
        return super.onCreateView(inflater, container, savedInstanceState)?.also { view ->
            presenter.bind(RecyclerRefreshBinding.bind(view))
        }
    }
}
