/*
 * Tracks a pull offset between 0 and the pull-out view's height and sends each change to the
 * listeners. Positive drags are damped and grow the offset, and on drag stop a 250 ms animation
 * settles it back to 0. The state goes from IDLE to DRAG on the first positive drag, from DRAG to
 * SETTLE_TO_IDLE on release, and back to IDLE when the animation ends or the offset reaches 0.
 * onDragStart is expected first in each gesture: it cancels a running settle, without which drags
 * are ignored, and picks the state from the current offset.
 */
package io.belvinor.android.podcast.utils.view.spring

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.ViewGroup
import android.widget.FrameLayout
import io.belvinor.android.podcast.utils.view.measureHeight

class SpringPullController(container: ViewGroup) {

  enum class State {
    DRAG, IDLE, SETTLE_TO_IDLE;
  }

  companion object {
    private const val ANIMATION_DURATION = 250L
  }

  private var pullOutView: PullOutView? = null

  private var animator: Animator? = null

  private var offset = 0
  private var state = State.IDLE
  private val listeners = mutableSetOf<(offset: Int) -> Unit>()
  private val layout: FrameLayout = createLayout(container)

  init {
    addListener {
      pullOutView?.setOffset(it)
    }
  }

  private fun animateOffset(target: Int, onEnd: () -> Unit) {
    // When the offset is already at the target, onEnd runs at once and the previous animator
    // reference is kept.
    val anim = if (offset == target) {
      onEnd()
      return
    } else {
      ValueAnimator.ofInt(offset, target).apply {
        duration = ANIMATION_DURATION
        addUpdateListener {
          setOffsetAndNotify(it.animatedValue as Int)
        }
        addListener(object : Animator.AnimatorListener {
          override fun onAnimationStart(animation: Animator) {
          }

          override fun onAnimationRepeat(animation: Animator) {
          }

          override fun onAnimationEnd(animation: Animator) {
            onEnd()
          }

          override fun onAnimationCancel(animation: Animator) {
          }
        })
        start()
      }
    }
    this.animator = anim
  }

  private fun cancelAnimator() {
    animator?.apply {
      // For a ValueAnimator, cancel also fires onAnimationEnd, so settle's callback sets IDLE
      // before onDragStart reassigns the state.
      cancel()
      animator = null
    }
  }

  private fun dampen(delta: Int): Int {
    // Only positive deltas are damped, truncating toward zero: 7 becomes 2 and 2 becomes 0, while
    // negative deltas pass unchanged.
    return if (delta > 0) {
      (delta / 2.5f).toInt()
    } else {
      delta
    }
  }

  private fun createLayout(container: ViewGroup): FrameLayout {
    return FrameLayout(container.context).apply {
      layoutParams = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT
      )
      container.addView(this)
    }
  }

  private fun getMaxOffset(): Int {
    return pullOutView?.height ?: 0
  }

  private fun settle() {
    state = State.SETTLE_TO_IDLE
    animateOffset(0) {
      state = State.IDLE
    }
  }

  private fun setOffsetAndNotify(newOffset: Int) {
    if (offset != newOffset) {
      offset = newOffset
      // Iterates a copy, so a listener may add listeners while being notified.
      listeners.toList().forEach {
        it(newOffset)
      }
    }
  }

  private fun tryDrag(delta: Int): Boolean {
    return if (delta > 0) {
      dragBy(delta)
      true
    } else {
      false
    }
  }

  private fun dragBy(delta: Int): Int {
    // The offset is clamped to 0..height, so with no pull-out view it stays 0. Example: offset 40
    // and delta -30 give a new offset of 10 and return 30, the change negated.
    val newOffset = (offset + dampen(delta)).coerceIn(0, getMaxOffset())
    val consumed = -(newOffset - offset)
    setOffsetAndNotify(newOffset)
    if (newOffset == 0) {
      state = State.IDLE
    }
    return consumed
  }

  fun setPullOutView(pullOutView: PullOutView) {
    this.pullOutView = pullOutView
    layout.removeAllViews()
    pullOutView.view.run {
      layout.addView(this)
      translationY = measureHeight().toFloat()
    }
  }

  fun addListener(listener: (offset: Int) -> Unit) {
    listeners.add(listener)
  }

  fun consumeDrag(delta: Int): Int {
    return if (state == State.DRAG) dragBy(delta) else 0
  }

  fun onDrag(delta: Int) {
    when (state) {
      State.IDLE -> {
        if (tryDrag(delta)) {
          state = State.DRAG
        }
      }
      State.DRAG -> {
        dragBy(delta)
      }
      State.SETTLE_TO_IDLE -> {
      }
    }
  }

  fun onDragStart() {
    cancelAnimator()
    state = if (offset > 0) {
      State.DRAG
    } else {
      State.IDLE
    }
  }

  fun onDragStop() {
    if (state == State.DRAG) {
      settle()
    }
  }
}
