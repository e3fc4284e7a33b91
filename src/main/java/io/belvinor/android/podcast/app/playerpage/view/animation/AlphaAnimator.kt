/*
 * Animates a white color's alpha over 150 ms and notifies the subclass on every frame. animateTo
 * cancels any running animation and starts from the current alpha toward 0.25 when playing or 0.14
 * otherwise. Each frame sets alpha, whose setter recomputes color, before onAlphaChanged runs, so
 * subclasses read the fresh color.
 */
package io.belvinor.android.podcast.app.playerpage.view.animation

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Color
import io.belvinor.android.sdk.ktx.res.ColorUtils

abstract class AlphaAnimator(
    fromAlpha: Float,
    private val toAlpha: Float,
) {
    private var alpha = fromAlpha
        set(value) {
            field = value
            // Alpha is scaled to 0–255 and truncated, so 0.25 becomes 63 and 0.14 becomes 35.
            color = ColorUtils.withAlpha(Color.WHITE, (255 * value).toInt())
        }

    var color = ColorUtils.withAlpha(Color.WHITE, (255 * fromAlpha).toInt())
        private set

    private var runningAnimator: Animator? = null

    fun animateTo(isPlaying: Boolean) {
        runningAnimator?.cancel()
        runningAnimator = null
        runningAnimator = ValueAnimator.ofFloat(alpha, if (isPlaying) 0.25f else 0.14f).apply {
            addUpdateListener { animation ->
                val value = animation.animatedValue as Float
                alpha = value

                onAlphaChanged()
            }
            duration = 150
            start()
        }
    }

    protected abstract fun onAlphaChanged()
}
