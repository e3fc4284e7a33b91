package io.belvinor.android.podcast.app.comment.audio.view

import android.animation.ValueAnimator
import android.view.View
import androidx.core.graphics.ColorUtils
import app.podcast.cosmos.R
import io.belvinor.android.sdk.ktx.content.getColorCompat

/**
 * One bar of an [AudioWaveView]: its height value (0 to 1) and whether it is played, each moving
 * to its new state either at once or animated, redrawing [view] on every step.
 */
class WaveBar(
    private val view: View,
    played: Boolean,
    value: Float,
) {

    private val playedColor = view.context.getColorCompat(R.color.c_white)
    private val unplayedColor = view.context.getColorCompat(R.color.c_white_ar40)

    private var value: Float = value
    private var playedFraction: Float = if (played) 1f else 0f

    private var valueAnimator: ValueAnimator? = null
    private var colorAnimator: ValueAnimator? = null

    fun currentValue(): Float = value

    fun currentColor(): Int = ColorUtils.blendARGB(unplayedColor, playedColor, playedFraction)

    fun updateValue(newValue: Float, animate: Boolean) {
        valueAnimator?.cancel()
        if (!animate) {
            value = newValue
            view.invalidate()
            return
        }
        valueAnimator = animateFloat(value, newValue) { value = it }
    }

    fun updatePlayed(played: Boolean, animate: Boolean) {
        val target = if (played) 1f else 0f
        colorAnimator?.cancel()
        if (!animate) {
            playedFraction = target
            view.invalidate()
            return
        }
        colorAnimator = animateFloat(playedFraction, target) { playedFraction = it }
    }

    /** Stops any running animation; the bar is no longer drawn. */
    fun release() {
        valueAnimator?.cancel()
        colorAnimator?.cancel()
        valueAnimator = null
        colorAnimator = null
    }

    private fun animateFloat(from: Float, to: Float, onStep: (Float) -> Unit): ValueAnimator =
        ValueAnimator.ofFloat(from, to).apply {
            duration = 200L
            addUpdateListener {
                onStep(it.animatedValue as Float)
                view.invalidate()
            }
            start()
        }
}
