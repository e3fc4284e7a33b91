/*
 * Holds a float that a ValueAnimator may drive: given a configure block, an animator is built from
 * initialValue, configured, given a shared ease-in-out interpolator and started at once, and
 * without one the value stays at initialValue. getCurrentValue reads the animated value while the
 * animator exists and initialValue after it ends.
 */
package io.belvinor.recorder.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator

class AmplitudeAnimator(
    val initialValue: Float,
    var isReversed: Boolean = false,
    configure: (ValueAnimator.() -> Unit)? = null
) {

    companion object {
        private val INTERPOLATOR = AccelerateDecelerateInterpolator()
    }

    private var animator: ValueAnimator? = null

    init {
        configure?.apply {
            animator = ValueAnimator.ofFloat(initialValue).apply(configure).apply {
                // Set after configure runs, so it replaces any interpolator set there.
                interpolator = INTERPOLATOR
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animator: Animator) {
                    }

                    override fun onAnimationEnd(animator: Animator) {
                        this@AmplitudeAnimator.animator = null
                    }

                    override fun onAnimationCancel(animator: Animator) {
                    }

                    override fun onAnimationRepeat(animator: Animator) {
                    }

                })
                start()
            }
        }
    }

    fun getCurrentValue() = (animator?.animatedValue as? Float) ?: initialValue
}
