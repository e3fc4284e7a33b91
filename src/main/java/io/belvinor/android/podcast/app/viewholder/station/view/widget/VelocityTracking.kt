/*
 * Manages a VelocityTracker for one gesture: begin creates the tracker if needed and records the
 * pointer, addMovement feeds it, computeVelocity reads that pointer's horizontal speed, and reset
 * releases it.
 */
package io.belvinor.android.podcast.app.viewholder.station.view.widget

import android.view.MotionEvent
import android.view.VelocityTracker

class VelocityTracking {
  private var velocityTracker: VelocityTracker? = null
  private var pointerId: Int = -1
  private var offsetX: Float = 0F
  private var offsetY: Float = 0F

  fun addMovement(ev: MotionEvent) {
    // A shifted copy is fed and then recycled, so the caller's event is left unchanged.
    val copy = MotionEvent.obtain(ev)
    copy.offsetLocation(offsetX, offsetY)
    velocityTracker?.addMovement(copy)
    copy.recycle()
  }

  fun computeVelocity(): Float {
    val tracker = velocityTracker ?: return 0F
    // 1000 gives pixels per second. With no tracker, before begin or after reset, the result is 0.
    tracker.computeCurrentVelocity(1000)
    return tracker.getXVelocity(pointerId)
  }

  fun begin(ev: MotionEvent) {
    if (velocityTracker == null) {
      velocityTracker = VelocityTracker.obtain()
    }
    pointerId = ev.getPointerId(ev.actionIndex)
  }

  fun reset() {
    pointerId = -1
    velocityTracker?.recycle()
    velocityTracker = null
    offsetX = 0F
    offsetY = 0F
  }
}
