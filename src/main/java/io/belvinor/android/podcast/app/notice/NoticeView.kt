/*
 * Shows the unread state of a notice entry. setUnreadCount switches the message text and the
 * badge, showImage opens a routed path, and getUnreadEvents exposes a stream tied to the badge
 * view.
 */
package io.belvinor.android.podcast.app.notice

import app.podcast.cosmos.R
import com.jakewharton.rxbinding3.view.detaches
import io.belvinor.android.podcast.app.binding.NoticeEntryBinding
import io.belvinor.android.podcast.app.feature.notice.contract.NoticeEntryView
import io.belvinor.android.podcast.utils.rxbinding.getContext
import io.belvinor.android.podcast.utils.view.background.ShapeBackgrounds
import io.belvinor.android.sdk.ktx.view.viewIf
import io.reactivex.Observable
import router.startRouter as openPath

class NoticeView(private val binding: NoticeEntryBinding) : NoticeEntryView {

    private val messageInfo = binding.tvMessageInfo
    private val unreadView = binding.tvUnread

    /**
     * Created once per NoticeView, so every caller of getUnreadEvents gets this same stream. It
     * emits when the badge view is detached from its window.
     */
    private val unreadEvents: Observable<Unit> = unreadView.detaches()

    override fun setUnreadCount(count: Int) {
        // Zero and negative counts both count as nothing unread. For example, 0 selects
        // notice_empty, while 4 selects the system message and the badge reads "4".
        val hasUnread = count > 0
        messageInfo.text = binding.getContext().getString(
            if (hasUnread) R.string.notice_message_of_system else R.string.notice_empty
        )

        // The badge is only returned (and shown) when there is something unread
        unreadView.viewIf { hasUnread }?.let { view ->
            ShapeBackgrounds.roundRectFillColor(R.color.very_soft_red_e7)
                .setRadius(10f)
                .apply(view)
            view.text = count.toString()
        }
    }

    override fun showImage(path: String) {
        openPath(binding.getContext(), path)
    }

    override fun getUnreadEvents(): Observable<Unit> = unreadEvents
}
