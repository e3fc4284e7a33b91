/*
 * Fades views in or out by animating alpha, then sets the final visibility. The running animator
 * is stored in a view tag, so a new fade or cancelAnimation first stops the old one. Each fade
 * clears the tag when it finishes.
 */
package io.belvinor.android.podcast.utils.view.animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View

import androidx.core.animation.addListener

import io.belvinor.android.podcast.utils.R

private fun View.stopAnimation() {
    (getTag(R.id.utils_animator) as? Animator)?.run {
        // Listeners are removed before end(), so an interrupted fade's end block doesn't change
        // visibility, clear the tag or call its onEnd.
        removeAllListeners()
        (this as? ValueAnimator)?.removeAllUpdateListeners()
        if (isRunning) {
            end()
        }
        clearAnimatorTag(this@stopAnimation)
    }
}

fun View.cancelAnimation() = stopAnimation()


fun <V : View> V.fadeIn(duration: Long = 150, onEnd: ((v: V) -> Unit)? = null) {
    stopAnimation()
    val view = this
    ObjectAnimator.ofFloat(
        this, "alpha",
        if (isShown) this.alpha else 0f, 1f
    ).apply {
        addListener(
            onStart = {
                view.visibility = View.VISIBLE
            }
        )
        addListener(
            onEnd = {
                clearAnimatorTag(view)
                onEnd?.invoke(view)
            }
        )
        setDuration(duration)
        start()
        setAnimatorTag(view, this)
    }
}

fun <V : View> V.fadeOut(
    duration: Long = 150,
    invisible: Boolean = false, // Gone or Invisible
    onEnd: ((v: V) -> Unit)? = null
) {
    stopAnimation()
    val view = this
    ObjectAnimator.ofFloat(this, "alpha", alpha, 0f).apply {
        addListener(
            onEnd = {
                if (invisible) {
                    view.visibility = View.INVISIBLE
                } else {
                    view.visibility = View.GONE
                }
                view.alpha = 1f

                clearAnimatorTag(view)
                onEnd?.invoke(view)
            }
        )
        setDuration(duration)
        start()
        setAnimatorTag(view, this)
    }
}

private fun clearAnimatorTag(view: View) {
    view.setTag(R.id.utils_animator, null)
}

private fun setAnimatorTag(view: View, animator: Animator) {
    view.setTag(R.id.utils_animator, animator)
}
