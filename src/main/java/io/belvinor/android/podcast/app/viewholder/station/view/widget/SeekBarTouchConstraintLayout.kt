/*
 * Routes intercept and touch events through an optional SeekGestureHandler, and falls back to
 * normal ConstraintLayout handling when no handler is set or the handler returns false.
 */
package io.belvinor.android.podcast.app.viewholder.station.view.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout

class SeekBarTouchConstraintLayout : ConstraintLayout {

  constructor(context: Context) : this(context, null)

  constructor(
    context: Context,
    attrs: AttributeSet?
  ) : this(context, attrs, 0)

  constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
  ) : super(context, attrs, defStyleAttr)

  private var handler: SeekGestureHandler? = null

  fun setGestureHandler(handler: SeekGestureHandler) {
    this.handler = handler
  }

  override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
    // Children lose the gesture once the handler reports that a drag has started; until then,
    // super decides.
    return handler?.onInterceptTouch(ev) == true || super.onInterceptTouchEvent(ev)
  }

  @SuppressLint("ClickableViewAccessibility")
  override fun onTouchEvent(event: MotionEvent): Boolean {
    // The handler's onTouch always returns true, so once a handler is set the super call is never
    // reached.
    return handler?.onTouch(event) == true || super.onTouchEvent(event)
  }
}
