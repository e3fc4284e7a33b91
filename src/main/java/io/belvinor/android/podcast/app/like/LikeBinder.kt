/*
 * Sets up one like-notice row. A LikeView wraps the binding, a LikePresenterImpl drives that view,
 * and the row's taps are forwarded to the presenter. The caller receives the presenter as a
 * CommentNoticeView.
 */
package io.belvinor.android.podcast.app.like

import android.annotation.SuppressLint
import app.podcast.cosmos.R
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.view.longClicks
import io.belvinor.android.podcast.app.binding.ViewHolderNoticeLikeBinding
import io.belvinor.android.podcast.app.notice.contract.CommentNoticeView
import io.belvinor.android.podcast.app.notice.pick.LikePresenterImpl
import io.belvinor.android.podcast.utils.rxbinding.getContext
import io.belvinor.android.podcast.utils.view.setRippleColor
import io.belvinor.android.sdk.ktx.res.ColorUtils

class LikeBinder {

    fun createPresenter(binding: ViewHolderNoticeLikeBinding): CommentNoticeView {
        val view = LikeView(binding)
        val presenter = LikePresenterImpl(view)

        // The ripple tint and the click streams act on the same root view; the tint is applied
        // first.
        binding.applyBackground()
        binding.bindLike(presenter)

        return presenter
    }

    @SuppressLint("CheckResult")
    private fun ViewHolderNoticeLikeBinding.bindLike(
        presenter: CommentNoticeView
    ) {
        root.clicks().subscribe { presenter.onLikeClick() }
        // Returning true marks the long press as handled, so Android does not also deliver a plain
        // click to the row after it.
        root.longClicks {
            presenter.onLongClick()
            true
        }.subscribe()
        // The three avatar slots and the overflow indicator all lead to the same presenter call,
        // so a tap on any of them behaves the same.
        listOf(
            ivAvatar0, ivAvatar1, ivAvatar2, ivAvatarMore
        ).forEach { it.clicks().subscribe { presenter.onAvatarClick() } }
    }

    private fun ViewHolderNoticeLikeBinding.applyBackground() {
        root.setRippleColor(
            ColorUtils.getColor(getContext(), R.color.c_bright_cyan_ar3)
        )
    }
}
