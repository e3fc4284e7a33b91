/*
 * Wires a newbie-guide view-holder binding into interest selection. bind creates a repository, an
 * InterestView over the tag list and confirm button, a tag presenter from useInterestList, and an
 * InterestPresenterImpl that joins them. It then styles the title and background, hooks up the
 * close button and sets up view tracking. onVHDismiss runs both on confirm and on close, and close
 * also asks the presenter to dismiss. The returned presenter needs bind(UserInterest) before a
 * close sends anything, because onDismiss does nothing without a dismiss id.
 */
package io.belvinor.android.podcast.app.interest.select

import com.jakewharton.rxbinding3.view.clicks
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.LayerDrawable
import androidx.core.content.ContextCompat
import app.podcast.cosmos.R
import com.ralrero.podcast.proto.ContentType
import io.belvinor.android.podcast.app.binding.ViewHolderDiscoverNewbieGuideBinding
import io.belvinor.android.podcast.app.interest.contract.InterestPresenter
import io.belvinor.android.podcast.app.interest.presenter.InterestPresenterImpl
import io.belvinor.android.podcast.app.interest.repository.InterestRepositoryImpl
import io.belvinor.android.podcast.app.singleton.event.addPageNames
import io.belvinor.android.podcast.app.singleton.event.addViewEvent
import io.belvinor.android.podcast.app.singleton.event.getRootPageNames
import io.belvinor.android.podcast.app.singleton.event.trackEvent as track
import io.belvinor.android.podcast.utils.rxbinding.getContext
import io.belvinor.android.podcast.utils.view.measureHeight
import io.belvinor.android.podcast.utils.view.stripe.StripeDrawable
import io.belvinor.android.sdk.ktx.res.ColorUtils
import io.belvinor.android.sdk.ktx.dimen.DimenUtils
import io.belvinor.android.widget.markread.DelayedFocusTimer
import io.belvinor.android.widget.markread.getReadStateHandler

/**
 * @param onVHDismiss 点击关闭或确认按钮后的回调
 */
class InterestSectionBuilder(private val onVHDismiss: () -> Unit) {

    /**
     * Builds new repository, view and presenter objects on every call; the caller must keep the
     * returned presenter to feed it a UserInterest.
     */
    fun bind(binding: ViewHolderDiscoverNewbieGuideBinding): InterestPresenter {
        val repository = InterestRepositoryImpl()

        val interestView = InterestView(
            "discover",
            ViewWrapper(
                rv = binding.rvTags,
                confirmBtn = binding.tvConfirm
            )
        )

        val tagPresenter = interestView.useInterestList(
            object : InterestCallback {

                override fun onConfirmed() {
                    onVHDismiss()
                }

                override fun onFocusChanged(inFocus: Boolean) {
                    with(binding.root) {
                        // Bottom padding is 25dp while in focus and 30dp otherwise, converted to
                        // pixels with the root view's context.
                        val pbBottom = if (inFocus) 25 else 30
                        setPadding(
                            paddingLeft,
                            paddingTop,
                            paddingRight,
                            DimenUtils.dpToPx(context, pbBottom)
                        )
                    }
                }
            }
        )

        val presenter = InterestPresenterImpl(repository, tagPresenter)

        applyTitleGradient(binding)
        // The close button needs the presenter built just above, so it is bound after that
        // construction.
        bindDismissButton(binding, presenter)

        bindPressAnimation(binding)

        return presenter
    }

    /**
     * 文字渐变
     */
    private fun applyTitleGradient(binding: ViewHolderDiscoverNewbieGuideBinding) {
        with(binding) {
            // Vertical gradient from y=0 down to 1.3 times the height from measureHeight, clamped
            // past that point. For a 40px title the gradient ends at 52px, so the bottom of the
            // text sits about 77% of the way to the second colour.
            tvTitle.paint.shader = LinearGradient(
                0f,
                0f,
                0f,
                1.3f * tvTitle.measureHeight(),
                ColorUtils.getColor(getContext(), R.color.c_bright_cyan),
                ColorUtils.getColor(getContext(), R.color.c_light_grayish_orange_fe),
                Shader.TileMode.CLAMP
            )

            // LayerDrawable draws in array order, so the gradient drawable is the bottom layer and
            // the StripeDrawable is painted over it.
            root.background = LayerDrawable(
                arrayOf(
                    ContextCompat.getDrawable(
                        getContext(),
                        R.drawable.ic_show_recommend_background_gradient
                    ),
                    StripeDrawable().apply {
                        // Both entries get the same colour, so every stripe uses that one colour.
                        colors = with(ColorUtils.getColor(getContext(), R.color.black_ar01)) {
                            intArrayOf(this, this)
                        }
                    }
                )
            )
        }
    }

    private fun bindDismissButton(binding: ViewHolderDiscoverNewbieGuideBinding, presenter: InterestPresenter) {
        // On each close click the owner is told first through onVHDismiss, then the presenter
        // sends the dismissal and clears the tags.
        binding.ivClose.clicks().doOnNext {
            onVHDismiss()

            presenter.onDismiss()
        }.subscribe()
    }

    private fun bindPressAnimation(binding: ViewHolderDiscoverNewbieGuideBinding) {
        with(binding) {
            val readStateHandler = root.getReadStateHandler()
            readStateHandler.setValidRatios(0.9f to 0.9f)
            // The timer is built with 1_000 and a block that tracks a content_view event of type
            // GUIDE_INTEREST under the root page names. It receives read-state changes through
            // setReadListener below.
            val focusTimer = DelayedFocusTimer(1_000) {
                track {
                    addPageNames(getRootPageNames())
                    contentInfo {
                        type = ContentType.GUIDE_INTEREST
                    }
                    addViewEvent("content_view")
                }
            }

            readStateHandler.setReadListener(focusTimer::onFocusChange)
        }
    }
}
