/*
 * A custom seek view that hands all sleep-timer drawing, sizing, touch handling and value logic to
 * a helper created with it. It exposes a few forwarding calls and installs the accessibility
 * scroll handling at construction.
 */
package io.belvinor.android.podcast.app.playerpage.view.widget.timer

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import io.belvinor.android.podcast.app.playerpage.view.SeekView

class TimerSettingView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : SeekView(context, attrs, defStyleAttr) {

  private val helper = TimerSettingHelper(this)

  init {
    initAccessibility(helper)
  }

  fun hideHint() = helper.hideHint()

  fun setOnValueChangedListener(listener: (seconds: Long) -> Unit) {
    helper.setOnValueChangedListener(listener)
  }

  fun resetMaxSeconds() = helper.resetMaxSeconds()

  fun setProgressColor(color: Int) = helper.setProgressColor(color)

  fun animateToSeconds(seconds: Long) = helper.animateToSeconds(seconds)

  override fun onDraw(canvas: Canvas) {
    // The helper draws after the superclass, so its background, fill and labels sit above whatever
    // SeekView paints.
    super.onDraw(canvas)
    helper.draw(canvas)
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)
    helper.onSizeChanged(w, h)
  }
}
