/*
 * Reshapes normalized amplitudes along a cubic Bézier curve from (0,0) to (1,1) with control
 * points (0.3, 0.2) and (0, 1).
 */
package io.belvinor.recorder

import android.view.animation.Interpolator
import androidx.core.view.animation.PathInterpolatorCompat

/**
 * [EaseOutInterpolator] 贝塞尔曲线插值器，用于调整音频振幅
 */
object EaseOutInterpolator : Interpolator {
    private val interpolator = PathInterpolatorCompat.create(0.3f, 0.2f, 0f, 1f)

    override fun getInterpolation(input: Float): Float {
        return interpolator.getInterpolation(input)
    }
}
