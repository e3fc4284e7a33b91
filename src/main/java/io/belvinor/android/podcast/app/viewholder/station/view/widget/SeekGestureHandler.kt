/*
 * Turns raw touch events into a horizontal drag. A down calls onPress. Movement becomes a drag
 * only once it is mostly horizontal and at least the touch slop; after that, each move reports its
 * own delta. Up or cancel reports the release velocity, but only if a drag happened. One pointer
 * is followed at a time: a new finger takes over tracking and must pass the slop again.
 */
package io.belvinor.android.podcast.app.viewholder.station.view.widget

import android.content.Context
import android.view.MotionEvent
import android.view.ViewConfiguration
import kotlin.math.abs

class SeekGestureHandler(context: Context, private val callback: GestureCallback) {

  interface GestureCallback {
    fun onDragStart()
    fun onPress()
    fun onDrag(delta: Float)
    fun onRelease(velocityX: Float)
  }

  private val touchSlop: Int by lazy { ViewConfiguration.get(context).scaledTouchSlop }
  private var dragging: Boolean = false
  // Set when a second finger takes over a drag, so the last up still settles the track.
  private var releasePending: Boolean = false
  private var lastX: Float = -1F
  private var lastY: Float = -1F
  private var activePointerId: Int = -1
  private val velocityTracking = VelocityTracking()

  private fun onDown(ev: MotionEvent) {
    val pointerIndex = ev.actionIndex
    activePointerId = ev.getPointerId(pointerIndex)
    lastX = ev.getX(pointerIndex)
    lastY = ev.getY(pointerIndex)
    velocityTracking.begin(ev)
    callback.onPress()
  }

  private fun onUp(ev: MotionEvent) {
    velocityTracking.addMovement(ev)
    val velocityX = velocityTracking.computeVelocity()
    if (dragging || releasePending) {
      callback.onRelease(velocityX)
    }
    velocityTracking.reset()
    activePointerId = -1
    dragging = false
    releasePending = false
    lastX = -1F
  }

  private fun onMove(ev: MotionEvent) {
    val index = ev.findPointerIndex(activePointerId)
    if (index == -1) return
    val x = ev.getX(index)
    val y = ev.getY(index)
    if (dragging) {
      callback.onDrag(x - lastX)
      lastX = x
    } else {
      // Before a drag starts, lastX and lastY still hold the down point, so dx and dy are measured
      // from it. With a slop of 8 and a down at (100,50), a move to (106,52) does nothing; a move
      // to (110,53) starts the drag and calls onDrag(10).
      val dx = x - lastX
      val dy = y - lastY
      if (abs(dx) > abs(dy) && abs(dx) >= touchSlop) {
        dragging = true
        callback.onDragStart()
        callback.onDrag(dx)
        lastX = x
      }
    }
  }

  fun onInterceptTouch(ev: MotionEvent): Boolean {
    when (ev.actionMasked) {
      MotionEvent.ACTION_DOWN -> onDown(ev)
      MotionEvent.ACTION_UP -> onUp(ev)
      MotionEvent.ACTION_MOVE -> onMove(ev)
      MotionEvent.ACTION_CANCEL -> onUp(ev)
    }
    velocityTracking.addMovement(ev)
    return dragging
  }

  fun onTouch(event: MotionEvent): Boolean {
    when (event.actionMasked) {
      MotionEvent.ACTION_DOWN -> onDown(event)
      MotionEvent.ACTION_UP -> onUp(event)
      MotionEvent.ACTION_MOVE -> onMove(event)
      MotionEvent.ACTION_CANCEL -> onUp(event)
      MotionEvent.ACTION_POINTER_DOWN -> {
        // A release still owed from the previous finger's drag is kept while the new pointer
        // restarts the slop check.
        releasePending = releasePending || dragging
        onDown(event)
        dragging = false
      }
    }
    velocityTracking.addMovement(event)
    return true
  }
}
