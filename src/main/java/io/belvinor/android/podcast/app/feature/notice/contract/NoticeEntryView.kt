package io.belvinor.android.podcast.app.feature.notice.contract

import io.reactivex.Observable

/**
 * The system-notice entry at the top of the notice list: an unread badge and a link to the
 * system notice page.
 */
interface NoticeEntryView {

    fun setUnreadCount(count: Int)

    /** Opens the cosmos [path]. */
    fun showImage(path: String)

    /** Emits when the unread badge leaves the window. */
    fun getUnreadEvents(): Observable<Unit>
}
