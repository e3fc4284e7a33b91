package io.belvinor.android.podcast.utils.view.animation

import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup

/** Animates the next layout change (visibility, size) of a view within its parent. */
object TransitionAnimator {
    fun beginTransition(view: View) {
        (view.parent as? ViewGroup)?.let { TransitionManager.beginDelayedTransition(it) }
    }
}
