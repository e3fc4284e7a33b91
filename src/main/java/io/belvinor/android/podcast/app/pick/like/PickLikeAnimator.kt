/*
 * Drives the like and unlike visuals of a pick card using the views of one PickViewHolder.
 * setLikeState is the entry point. Without animation it sets alpha, visibility, count text and
 * offsets at once. With animation it runs playLikeAnimation or playUnlikeAnimation, which combine
 * ViewPropertyAnimator chains and delayed runnables on the same views. isAnimating turns true when
 * either animation starts and is cleared by an animator end action.
 */
package io.belvinor.android.podcast.app.pick.like

import io.belvinor.android.podcast.app.pick.holder.likeSharpView
import io.belvinor.android.podcast.app.pick.holder.pickIconView
import io.belvinor.android.podcast.app.pick.holder.rootView
import io.belvinor.android.podcast.app.pick.holder.pickCountView
import io.belvinor.android.podcast.app.pick.holder.backgroundView
import io.belvinor.android.podcast.app.pick.holder.likeBackgroundView
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.animation.LinearInterpolator
import androidx.core.view.isVisible
import io.belvinor.android.podcast.app.pick.holder.PickViewHolder
import io.belvinor.android.podcast.utils.format.ResourceUtils
import io.belvinor.android.podcast.utils.view.animation.Interpolators
import io.belvinor.android.podcast.utils.view.expandTouchArea
import io.belvinor.android.podcast.utils.view.performHaptic
import io.belvinor.android.podcast.utils.view.setFillColor
import io.belvinor.android.podcast.utils.view.background.ShapeBackgrounds
import io.belvinor.android.sdk.ktx.graphics.withAlpha

/**
 * Runs the like and unlike visuals on a PickViewHolder's views. isAnimating is true from the
 * start of an animated change until its end action runs.
 */
class PickLikeAnimator(pickViewWrapper: PickViewHolder) {

    private val vLikeBackground = pickViewWrapper.likeBackgroundView
    private val ivLikeSharp = pickViewWrapper.likeSharpView
    private val pickCountView = pickViewWrapper.pickCountView
    private val pickIconView = pickViewWrapper.pickIconView
    private val rootView = pickViewWrapper.rootView
    private val likeBadge = pickViewWrapper.backgroundView
    /**
     * Read only by animateCountBounce; while it is null that fill animation is skipped.
     */
    private var likeCount: Int? = null

    var isAnimating: Boolean = false
        private set

    init {
        ShapeBackgrounds.roundRectFillAttr(0xFFFFFFFF.toInt())
            .setRadius(73f)
            .apply(vLikeBackground)
        // Pivot sits at the left edge, ResourceUtils.getPixelSize(33) down, so the scale and 45°
        // rotation in animateBackgroundIn grow from that point rather than from the view centre.
        vLikeBackground.pivotX = 0f
        vLikeBackground.pivotY = ResourceUtils.getPixelSize(33).toFloat()
        vLikeBackground.expandTouchArea(20)
    }

    fun setLikeCount(count: Int?) {
        likeCount = count
    }

    fun startPulse() {
        pulseIcon()
    }

    fun setLikeState(
        count: Int?,
        active: Boolean,
        animate: Boolean
    ) {
        // Every view jumps to its final state here; isAnimating and any running animators are left
        // untouched.
        if (!animate) {
            vLikeBackground.alpha = if (active) 1f else 0f
            ivLikeSharp.isVisible = active
            ivLikeSharp.alpha = 1f
            setCountText(count)
            setOffsetsForState(active)
        } else {
            if (active) {
                playLikeAnimation(count)
            } else {
                playUnlikeAnimation(count)
            }
        }
    }

    private fun animateCountBounce() {
        // Copied to a local so the update listener keeps the starting value even if setLikeCount
        // changes it mid-animation.
        val capturedLikeCount = likeCount
        if (capturedLikeCount != null) {
            // Alpha runs 0.05 → 0.15 → 0.05 linearly over 600 ms, peaking at 300 ms.
            ValueAnimator.ofFloat(0.05f, 0.15f, 0.05f).apply {
                addUpdateListener {
                    val alpha = it.animatedValue as Float
                    likeBadge.setFillColor(capturedLikeCount.withAlpha(alpha))
                }
                duration = 600
                interpolator = LinearInterpolator()
                start()
            }
        }
    }

    private fun animateBackgroundIn() {
        // Starts hidden, shrunk to zero and turned 45°, then over 800 ms reaches full size,
        // upright and opaque.
        vLikeBackground.alpha = 0f
        vLikeBackground.scaleX = 0f
        vLikeBackground.scaleY = 0f
        vLikeBackground.rotation = 45f
        vLikeBackground.animate()
            .rotation(0f)
            .scaleX(1f)
            .scaleY(1f)
            .alpha(1f)
            .withDecelerateStrong()
            .setDuration(800)
            .withEndAction {
                // This is the like path's only end action, so isAnimating stays true for the full
                // 800 ms.
                isAnimating = false
            }
            .start()
    }

    private fun pulseIcon() {
        // Two beats on the icon: scale 1.2 at 100 ms, 1 at 200 ms, 1.2 at 300 ms, 1 at 400 ms
        // after the call.
        pickIconView.postDelayed({ applyScale(1.2f) }, 100)
        pickIconView.postDelayed({ applyScale(1f) }, 200)
        pickIconView.postDelayed({ applyScale(1.2f) }, 300)
        pickIconView.postDelayed({ applyScale(1f) }, 400)
    }

    private fun playLikeAnimation(count: Int?) {
        isAnimating = true
        performHaptic(rootView)

        // The count changes 100 ms in, at the same moment as the first icon pulse.
        rootView.postDelayed(
            {
                setCountText(count)
            },
            100,
        )

        pulseIcon()

        listOf<View>(
            pickCountView,
            pickIconView
        ).forEach {
            // Moves count and icon back from the inactive offsets left by setOffsetsForState or
            // the unlike animation.
            it.animate()
                .translationY(0f)
                .translationX(0f)
                .withDecelerateStrong()
                .setDuration(800)
                .start()
        }

        animateBackgroundIn()
        animateCountBounce()

        // The mark starts hidden and raised by getPixelSize(6), becomes visible and starts
        // dropping at 400 ms, and ends at 800 ms together with the background.
        ivLikeSharp.alpha = 0f
        ivLikeSharp.translationY = -ResourceUtils.getPixelSize(6).toFloat()
        rootView.postDelayed(
            {
                ivLikeSharp.isVisible = true
            },
            400,
        )
        ivLikeSharp.animate()
            .translationY(0f)
            .alpha(1f)
            .withDecelerateStrong()
            .setDuration(400)
            .setStartDelay(400)
            .start()
    }

    private fun playUnlikeAnimation(count: Int?) {
        isAnimating = true

        // The count updates at once here, while the like path waits 100 ms.
        setCountText(count)

        listOf(
            vLikeBackground,
            ivLikeSharp,
        ).forEach {
            // setStartDelay(0) clears a delay kept by the view's animator, such as the 400 ms the
            // like path set on ivLikeSharp.
            it.animate()
                .alpha(0f)
                .withDecelerateStrong()
                .setDuration(300)
                .setStartDelay(0)
                .start()
        }
        listOf(
            pickIconView,
            pickCountView
        )
            .forEach {
                // Targets match setOffsetsForState(false), so animated and instant inactive states
                // end in the same place; scale returns to 1 in case a pulse left the icon
                // enlarged.
                it.animate()
                    .translationX(ResourceUtils.getPixelSize(-7).toFloat())
                    .translationY(ResourceUtils.getPixelSize(9).toFloat())
                    .scaleY(1f)
                    .scaleX(1f)
                    .withDecelerateStrong()
                    .setDuration(300)
                    .withEndAction {
                        // Both views set this end action, so isAnimating clears when the first of
                        // the two 300 ms animations ends.
                        isAnimating = false
                    }.start()
            }
    }

    private fun setCountText(count: Int?) {
        // Null, zero or negative counts show no text; 12 gives "12", 0 gives "".
        val text = if (count != null) {
            if (count > 0) {
                count.toString()
            } else {
                ""
            }
        } else {
            ""
        }
        pickCountView.text = text
    }

    private fun setOffsetsForState(active: Boolean) {
        listOf<View>(
            pickCountView,
            pickIconView
        )
            .forEach {
                it.translationX = if (active) 0f else ResourceUtils.getPixelSize(-7).toFloat()
                it.translationY = if (active) 0f else ResourceUtils.getPixelSize(9).toFloat()
            }
    }

    private fun applyScale(scale: Float) {
        pickIconView.scaleX = scale
        pickIconView.scaleY = scale
    }

    companion object
}

/**
 * Sets the strong-deceleration interpolator and returns the same animator so it fits inside a
 * builder chain.
 */
private fun ViewPropertyAnimator.withDecelerateStrong(): ViewPropertyAnimator {
    interpolator = Interpolators.decelerateStrong
    return this
}
