/*
 * Sets up one follow-notice row. A UserView wraps the binding and a UserNoticePresenter drives it.
 * The row ripple is tinted and taps are routed to the presenter, which is returned as a
 * NoticeCardView.
 */
package io.belvinor.android.podcast.app.user

import android.annotation.SuppressLint
import app.podcast.cosmos.R
import com.jakewharton.rxbinding3.view.clicks
import io.belvinor.android.podcast.app.binding.ViewHolderNoticeFollowBinding
import io.belvinor.android.podcast.app.notice.contract.NoticeCardView
import io.belvinor.android.podcast.app.notice.presenter.UserNoticePresenter
import io.belvinor.android.podcast.utils.rxbinding.getContext
import io.belvinor.android.podcast.utils.view.setRippleColor
import io.belvinor.android.sdk.ktx.res.ColorUtils

class UserBinder {

    fun createPresenter(binding: ViewHolderNoticeFollowBinding): NoticeCardView {
        val view = UserView(binding)
        val presenter = UserNoticePresenter(view)
        binding.applyBackground()
        binding.bindFollow(presenter)
        return presenter
    }

    @SuppressLint("CheckResult")
    private fun ViewHolderNoticeFollowBinding.bindFollow(presenter: NoticeCardView) {
        // The follow button goes to onFollowClick. A tap anywhere else on the row goes to
        // onAvatarClick, not only a tap on the avatar image.
        tvFollow.clicks().subscribe { presenter.onFollowClick() }
        root.clicks().subscribe { presenter.onAvatarClick() }
    }

    private fun ViewHolderNoticeFollowBinding.applyBackground() {
        // Same ripple tint resource as the like-notice rows use.
        root.setRippleColor(
            ColorUtils.getColor(getContext(), R.color.c_bright_cyan_ar3)
        )
    }
}
