/*
 * Wraps an item view in a ConstraintLayout and layers optional Lottie animations behind it, pinned
 * to the left and right edges, for swipe actions. As the item is swiped, onSwipeProgress hides the
 * other side's animation and passes this side's animation through pickView with the
 * allowed-direction check. It then drives that animation's frame from the progress, tints a
 * rounded background and fades the item past 1. The progress field keeps the last reported value,
 * so repeated values are skipped and the haptic fires once when the swipe first reaches 1.
 * Reaching 0, prepareUi, or a non-current swipe reaching 2 hides both animations, clears the
 * background and restores full opacity.
 */
package io.belvinor.android.podcast.utils.view.adapter.builder.swipe

import android.content.res.Resources
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.postDelayed
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.ItemTouchUIUtil
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import io.belvinor.android.podcast.utils.R
import io.belvinor.android.podcast.utils.format.ResourceUtils
import io.belvinor.android.podcast.utils.view.background.ShapeBackgrounds
import io.belvinor.android.podcast.utils.view.performHaptic
import io.belvinor.android.podcast.utils.view.playSegment
import io.belvinor.android.podcast.utils.view.restartProgress
import io.belvinor.android.sdk.ktx.res.ColorUtils
import io.belvinor.android.sdk.ktx.view.visibleIf as pickView

abstract class SwipeActionViewHolder constructor(
    private val originView: View,
    startFile: String?,
    endFile: String?,
    private val startColor: Int = ResourceUtils
        .getColor(R.color.c_very_soft_red_e7),
    private val endColor: Int = ResourceUtils.getColor(R.color.c_bright_cyan),
) : RecyclerView.ViewHolder(originView.wrapView()),
    SwipeViewHolder {

    /**
     * Created by addAnimation only when the matching file is non-null, so either may stay null for
     * the holder's whole life.
     */
    private var startAnimation: LottieAnimationView? = null
    private var endAnimation: LottieAnimationView? = null

    /**
     * Last progress seen by onSwipeProgress, used to drop repeated values and to spot the first
     * crossing of 1.0.
     */
    private var progress: Float = 0f

    /**
     * Caps the animation at 84% of its length while the swipe is at or below 1, e.g. progress 0.5
     * shows position 0.42; the rest plays only past 1.
     */
    private val scaleFactor = 0.84f

    init {
        // The cast holds because the superclass receives originView.wrapView(), which builds a
        // ConstraintLayout.
        val rootView = itemView as ConstraintLayout
        startFile?.let { rootView.addAnimation(true, it) }
        endFile?.let { rootView.addAnimation(false, it) }
    }

    private fun ConstraintLayout.addAnimation(isStart: Boolean, file: String) {
        val view = LottieAnimationView(context)
        if (isStart) startAnimation = view else endAnimation = view

        with(view) {
            setAnimation(file)
            visibility = View.GONE
        }

        // Centered vertically and placed 36dp from the left or right edge of the wrapper,
        // depending on the side.
        val params = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            topToTop = ConstraintSet.PARENT_ID
            bottomToBottom = ConstraintSet.PARENT_ID

            val margin = ResourceUtils.dpToPx(36)
            if (isStart) {
                leftToLeft = ConstraintSet.PARENT_ID
                marginStart = margin
            } else {
                rightToRight = ConstraintSet.PARENT_ID
                marginEnd = margin
            }
        }
        // Index 0 puts the animation first in child order, so originView draws over it until it is
        // swiped aside.
        addView(view, 0, params)
    }

    private fun updateProgress(newProgress: Float) {
        // trigger view vibration
        // vibrate once only if swipe exceed 1.0f
        if (progress < 1.0f && newProgress >= 1.0f) {
            itemView.performHaptic()
        }

        progress = newProgress
    }

    override val foregroundView: View
        get() = originView

    /**
     * Readies the holder: clearView undoes the ItemTouchHelper transforms on the foreground view,
     * then resetViews hides both animations and clears the background and fade.
     */
    override fun prepareUi(defaultUIUtil: ItemTouchUIUtil) {
        super.prepareUi(defaultUIUtil)
        defaultUIUtil.clearView(foregroundView)
        resetViews()
    }

    private fun resetViews() {
        startAnimation?.visibility = View.GONE
        endAnimation?.visibility = View.GONE

        originView.setBackgroundResource(Resources.ID_NULL)
        originView.alpha = 1f
    }

    // drive the lottie animation by the swipe progress (max 1)
    private fun LottieAnimationView.animateLottie(swipeProgress: Float) {
        // Inside this extension, progress is the LottieAnimationView's own progress, not the
        // holder field, because the extension receiver is nearer in scope; past 1 the remaining
        // segment plays once and is not restarted while running or already at the end.
        if (swipeProgress > 1f) {
            // avoid animation loop
            if (!isAnimating && progress != 1f) {
                playSegment(progress, 1f)
            }
        } else {
            restartProgress(swipeProgress * scaleFactor)
        }
    }

    private fun updateBackground(@ColorInt bgColor: Int, swipeProgress: Float) {
        // Tint grows with progress up to 5% of bgColor over white, e.g. progress 0.5 gives alpha
        // 0.025.
        val alpha = swipeProgress.coerceIn(0f, 1f) * 0.05f
        val backgroundDrawable = androidx.core.graphics.ColorUtils
            .compositeColors(ColorUtils.withAlpha(bgColor, alpha), Color.WHITE)
            .let { ShapeBackgrounds.roundRectFillAttr(it).setRadius(8f) }
        backgroundDrawable.apply(originView)

        // fade the view out once the swipe goes beyond 1x
        if (swipeProgress > 1f) {
            // Alpha drops five times as fast as progress beyond 1, e.g. 1.06 gives 0.7, and holds
            // at 0.5 from 1.1 on.
            originView.alpha = (1f - (swipeProgress - 1) * 5)
                .coerceIn(0.5f, 1f)
        } else {
            originView.alpha = 1f
        }
    }

    override fun onSwipeProgress(
        isCurrent: Boolean,
        swipeDirection: Int,
        swipeProgress: Float
    ) {
        super.onSwipeProgress(isCurrent, swipeDirection, swipeProgress)

        // no change
        if (progress == swipeProgress) return

        // auto reset view
        if (!isCurrent && swipeProgress == 2f) {
            // A non-current holder that reports exactly 2 is reset 150 ms later rather than at
            // once, so its swiped look stays briefly.
            originView.postDelayed(150) {
                resetViews()
            }
        }

        // Stored before the direction branches; an identical later value hits the early return, so
        // even a repeated 0 skips the reset below.
        updateProgress(swipeProgress)

        // swiping right shows the start action
        if (swipeDirection == ItemTouchHelper.RIGHT) {
            endAnimation?.visibility = View.GONE
            // Only the view that pickView returns for canSwipeRight() is animated, while the
            // background updates either way.
            val resolvedStartAnimation = startAnimation?.let {
                it.pickView { canSwipeRight() }
            }

            resolvedStartAnimation?.animateLottie(swipeProgress)
            // Swiping right pairs the start animation with endColor; swiping left pairs the end
            // animation with startColor.
            updateBackground(endColor, swipeProgress)
        }

        // swiping left shows the end action
        if (swipeDirection == ItemTouchHelper.LEFT) {
            startAnimation?.visibility = View.GONE
            val resolvedEndAnimation = endAnimation?.let {
                it.pickView { canSwipeLeft() }
            }

            resolvedEndAnimation?.animateLottie(swipeProgress)
            updateBackground(startColor, swipeProgress)
        }

        // swipeProgress = 0 means it move back to unSwiped state
        if (swipeProgress == 0f) {
            resetViews()
        }
    }
}
