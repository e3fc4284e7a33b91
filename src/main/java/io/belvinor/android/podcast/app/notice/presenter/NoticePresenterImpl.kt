package io.belvinor.android.podcast.app.notice.presenter

import io.belvinor.android.podcast.app.feature.notice.contract.NoticeEntryView
import io.belvinor.android.podcast.app.notice.contract.ActionView
import io.belvinor.android.podcast.app.notice.system.view.list.SystemNoticeListBinder
import io.belvinor.android.podcast.remote.api.SystemNoticeApi
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The system-notice entry: shows the unread count of the system campaign until the badge leaves
 * the window, and opens the system notice page on a tap.
 */
class NoticePresenterImpl(private val view: NoticeEntryView) : ActionView {

    init {
        SystemNoticeApi.getUnread(SystemNoticeListBinder.SYSTEM_CAMPAIGN_ID)
            .toObservable()
            .takeUntil(view.getUnreadEvents())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ view.setUnreadCount(it.unreadCount) }, {})
    }

    override fun onEntryClick() {
        view.showImage("cosmos://page.cos/systemNotification")
    }
}
