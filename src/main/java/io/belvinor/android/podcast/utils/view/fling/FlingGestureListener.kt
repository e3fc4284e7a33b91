/*
 * A touch listener that feeds every event to a GestureDetector and exposes flings and single taps
 * as overridable hooks. Each fling becomes a FlingEvent, judged against the system's scaled
 * minimum fling velocity.
 */
package io.belvinor.android.podcast.utils.view.fling

import android.annotation.SuppressLint
import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

open class FlingGestureListener(
  context: Context
) : View.OnTouchListener {

  private val minimumFlingVelocity = ViewConfiguration.get(context).scaledMinimumFlingVelocity

  private val mGestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
    override fun onFling(
      e1: MotionEvent,
      e2: MotionEvent,
      velocityX: Float,
      velocityY: Float
    ): Boolean {
      onFling(FlingEvent(velocityY, minimumFlingVelocity))
      return true
    }

    override fun onSingleTapUp(e: MotionEvent) = true.apply { onSingleTap() }
  })

  @SuppressLint("ClickableViewAccessibility")
  final override fun onTouch(v: View, event: MotionEvent): Boolean {
    mGestureDetector.onTouchEvent(event)
    // Consumes every touch, so the view's own touch and click handling never runs.
    return true
  }

  protected open fun onSingleTap() {}

  protected open fun onFling(event: FlingEvent): Unit = throw NullPointerException()
}
