/*
 * Tracks the vertical velocity of one pointer. start obtains the tracker and pointer id, addEvent
 * records moves, and reset recycles everything. Events sent before start are ignored, and
 * computeYVelocity returns 0 while no tracker exists.
 */
package io.belvinor.android.podcast.utils.view.fling

import android.view.MotionEvent
import android.view.VelocityTracker

class VelocityTrackerHelper {
  private var velocityTracker: VelocityTracker? = null
  private var activePointerId: Int = -1
  var offsetY: Float = 0f

  fun addEvent(ev: MotionEvent) {
    // Works on a copy with its y shifted by offsetY, so the caller's event stays unchanged.
    val pointerEvent = MotionEvent.obtain(ev)
    pointerEvent.offsetLocation(0f, offsetY)
    velocityTracker?.addMovement(pointerEvent)
    pointerEvent.recycle()
  }

  fun computeYVelocity(): Float {
    return velocityTracker?.apply {
      /**
       * 单位：
       *  1000: 1 s
       *  100 : 0.1 s
       *
       *  velocity 的值由此单位决定
       */
      computeCurrentVelocity(1000)
    }?.getYVelocity(activePointerId) ?: 0f
  }

  fun start(ev: MotionEvent) {
    if (velocityTracker == null) {
      velocityTracker = VelocityTracker.obtain()
    }
    activePointerId = ev.getPointerId(ev.actionIndex)
  }

  fun reset() {
    activePointerId = -1
    velocityTracker?.apply {
      recycle()
      velocityTracker = null
    }
    offsetY = 0f
  }
}
