/*
 * Fills and wires the personal header shown in teen mode. bind runs three steps in order. It first
 * sets up static visuals: the status bar spacer, the striped background, the circular avatar
 * outline and the two setting rows. It then attaches throttled click handlers to those rows, and
 * last it loads the user into the avatar, name and bio. The user callback can run more than once,
 * so the header is refreshed each time a user value arrives.
 */
package io.belvinor.android.podcast.app.teenmode.personal

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.binding.PersonalHeaderBinding
import io.belvinor.android.podcast.app.teenmode.user.UserLoader
import io.belvinor.android.podcast.app.setting.teenmode.view.startTeenModeSetting
import io.belvinor.android.podcast.app.singleton.cosmos.feedbackUrl
import io.belvinor.android.podcast.utils.format.getString
import io.belvinor.android.podcast.utils.immersive.setHeightToStatusBar
import io.belvinor.android.podcast.utils.rxbinding.getContext
import io.belvinor.android.podcast.utils.view.stripe.StripeDrawable
import io.belvinor.android.podcast.utils.view.throttleClicks
import io.belvinor.android.sdk.glide.load2
import router.startRouter

class TeenModeSettingsBinder {

    @SuppressLint("CheckResult")
    private fun PersonalHeaderBinding.loadUser() {
        // The callback may fire first with the cached user and then again on each later update.
        // Each call overwrites the avatar and text.
        UserLoader().fetchUser {
            ivAvatar.load2<Bitmap>(it.avatar?.picture?.middlePicUrl) {
                circleCrop()
                placeholder(R.drawable.placeholder_avatar)
            }
            tvScreenName.text = it.nickname.orEmpty()
            // A missing or empty bio shows the bio_not_set string instead.
            tvDescription.text = it.bio?.takeIf { b -> b.isNotEmpty() }
                ?: getString(R.string.bio_not_set)
        }
    }

    private fun PersonalHeaderBinding.setupViews() {
        statusView.setHeightToStatusBar()
        ivBg.setImageDrawable(StripeDrawable())
        // Clip the avatar to a circle once it has been measured
        ivAvatar.post {
            ivAvatar.outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    outline.setOval(0, 0, view.measuredWidth, view.measuredHeight)
                }
            }
        }

        layFeedback.apply {
            ivIcon.setImageResource(R.drawable.ic_settings_personal_feedback)
            tvTitle.setText(R.string.feedback)
        }

        layTeenMode.apply {
            ivIcon.setImageResource(R.drawable.ic_settings_personal_youth_escort)
            tvTitle.setText(R.string.teen_mode)
        }
    }

    /**
     * Clicks are throttled so that rapid taps do not open the feedback route or the teen mode
     * settings screen several times.
     */
    private fun PersonalHeaderBinding.setupListeners() {
        layFeedback.root.throttleClicks()
            .doOnNext {
                getContext().startRouter(feedbackUrl(emptyMap()))
            }
            .subscribe()

        layTeenMode.root.throttleClicks()
            .doOnNext {
                getContext().startTeenModeSetting()
            }
            .subscribe()
    }

    /**
     * Views are set up before user data arrives, so a cached user delivered synchronously lands on
     * views that are already configured.
     */
    fun bind(binding: PersonalHeaderBinding) {
        binding.setupViews()
        binding.setupListeners()
        binding.loadUser()
    }
}
