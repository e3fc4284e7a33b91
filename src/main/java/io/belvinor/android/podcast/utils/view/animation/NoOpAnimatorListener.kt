package io.belvinor.android.podcast.utils.view.animation

import android.animation.Animator

/**
 * 默认的空动画监听器，便于在局部只监听部分回调
 *
 * Default no-op animator listener so callers can override select callbacks only
 */
open class NoOpAnimatorListener : Animator.AnimatorListener {
  /**
   * Each callback does nothing, so subclasses override only the ones they need and the rest stay
   * silent.
   */
  override fun onAnimationStart(animation: Animator) = Unit
  override fun onAnimationEnd(animation: Animator) = Unit
  override fun onAnimationCancel(animation: Animator) = Unit
  override fun onAnimationRepeat(animation: Animator) = Unit
}
