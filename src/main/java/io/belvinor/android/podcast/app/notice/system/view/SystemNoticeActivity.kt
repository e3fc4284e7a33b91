package io.belvinor.android.podcast.app.notice.system.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.binding.ActivitySystemNoticeBinding
import io.belvinor.android.podcast.app.notice.system.view.list.SystemNoticeListBinder
import io.belvinor.android.podcast.app.notice.view.NoticeViews

/**
 * System notifications (cosmos://page.cos/systemNotification): the official notices of the
 * system campaign, with pull to refresh.
 */
class SystemNoticeActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivitySystemNoticeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.actionBar.setTitle(getString(R.string.notice_message_of_system))
        SystemNoticeListBinder().bindList(
            views = NoticeViews(listView = binding.rvList, refreshLayout = binding.refresh),
            listType = SystemNoticeListBinder.SYSTEM_CAMPAIGN_ID
        )
    }
}
