package io.belvinor.android.podcast.app.notice.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.podcast.cosmos.R
import com.ralrero.podcast.proto.PageName
import io.belvinor.android.podcast.app.binding.RefreshListBinding2
import io.belvinor.android.podcast.app.notice.system.view.list.SystemNoticeListBinder
import io.belvinor.android.podcast.app.notice.view.NoticeViews
import io.belvinor.android.podcast.app.notice.view.list.NoticeListBuilder
import io.belvinor.android.podcast.utils.track.pageinfo.PageInfo2

class NoticeFragment : Fragment(R.layout.fragment_notice), PageInfo2 {

    /**
     * Read for the page name and in onResume before the list is first set up, so it must be
     * assigned before the first resume; changing it later does not rebuild the list.
     */
    var isPodcasterMode = false

    override val pageName get() = when (isPodcasterMode) {
        true -> PageName.NOTIFICATIONS_PODCASTER
        else -> PageName.NOTIFICATIONS
    }

    private var binding: RefreshListBinding2? = null
    private var hasLoaded = false

    override val isTrackable: Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The super call inflates fragment_notice from the constructor; if it returns null,
        // binding stays null and onResume sets up nothing.
        return super.onCreateView(inflater, container, savedInstanceState)?.also {
            binding = RefreshListBinding2.bind(it)
        }
    }

    override fun onResume() {
        super.onResume()
        binding?.run {
            // The list is set up only on the first resume.
            if (!hasLoaded) {
                when (isPodcasterMode) {
                    false -> {
                        NoticeListBuilder().setupList(binding = this)
                    }
                    true -> {
                        val views = NoticeViews(listView = listView, refreshLayout = refreshLayout)
                        SystemNoticeListBinder().bindList(
                            views = views,
                            listType = "602e02062d6175001810c165"
                        )
                    }
                }
                // Set after setup so later resumes keep the existing adapter instead of building
                // another.
                hasLoaded = true
            }
        }
    }
}
