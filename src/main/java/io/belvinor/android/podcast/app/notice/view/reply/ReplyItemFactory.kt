/*
 * Builds one reply-notice row. The binding is wrapped in a ReplyItemHolder, and that holder
 * becomes the view of a CommentReplyPresenter, which the caller gets back typed as
 * ReplyNoticeView. Before returning, the row's ripple is tinted and taps are wired into the
 * presenter through Rx click streams.
 */
package io.belvinor.android.podcast.app.notice.view.reply

import com.jakewharton.rxbinding3.view.clicks
import android.annotation.SuppressLint
import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.binding.NoticeReplyViewHolderBinding
import io.belvinor.android.podcast.app.notice.contract.ReplyNoticeView
import io.belvinor.android.podcast.app.notice.presenter.CommentReplyPresenter
import io.belvinor.android.podcast.utils.rxbinding.context
import io.belvinor.android.podcast.utils.view.setRippleColor
import io.belvinor.android.sdk.ktx.content.getColorCompat

class ReplyItemFactory {

    fun createPresenter(binding: NoticeReplyViewHolderBinding): ReplyNoticeView {
        val view = ReplyItemHolder(binding)
        val presenter = CommentReplyPresenter(view)
        binding.tintBackground()
        binding.bindClicks(presenter)
        return presenter
    }

    /**
     * CheckResult is suppressed because the Disposables returned by subscribe are not kept. A tap
     * on the row root reaches onContentClick, and a tap on the avatar reaches onAvatarClick.
     */
    @SuppressLint("CheckResult")
    private fun NoticeReplyViewHolderBinding.bindClicks(presenter: ReplyNoticeView) {
        root.clicks()
            .subscribe { presenter.onContentClick() }
        avatarImage.clicks()
            .subscribe { presenter.onAvatarClick() }
    }

    private fun NoticeReplyViewHolderBinding.tintBackground() {
        root.setRippleColor(context.getColorCompat(R.color.c_bright_cyan_ar3))
    }
}
