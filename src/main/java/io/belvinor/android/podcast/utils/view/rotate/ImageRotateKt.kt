/*
 * Rotates an ImageView's drawable about its centre from 0 to targetDegree over the given duration,
 * using the supplied interpolator.
 */
package io.belvinor.android.podcast.utils.view.rotate

import android.animation.ValueAnimator
import android.graphics.Matrix
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import android.widget.ImageView

fun ImageView.animateRotation(
    targetDegree: Float,
    duration: Long,
    setInterpolator: () -> Interpolator = { LinearInterpolator() }
) {
    scaleType = ImageView.ScaleType.MATRIX
    val xc = drawable.bounds.width() / 2f
    val yc = drawable.bounds.height() / 2f

    ValueAnimator.ofFloat(0f, targetDegree)
        .apply {
            addUpdateListener {
                val value = it.animatedValue as Float
                // A fresh matrix each frame makes the angle absolute, not cumulative. With linear
                // timing and targetDegree 180, the frame at half the duration shows 90 degrees.
                Matrix().apply {
                    postRotate(value, xc, yc)
                    imageMatrix = this
                }
            }
            this.duration = duration
            interpolator = setInterpolator()
        }
        .start()
}
