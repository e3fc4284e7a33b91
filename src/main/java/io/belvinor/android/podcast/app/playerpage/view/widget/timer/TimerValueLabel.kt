/*
 * Draws the selected duration at the bottom-left in white 18sp text: OFF for zero or negative
 * seconds, a clock string otherwise. Nothing is drawn until updateBaseline has run with the view
 * height.
 */
package io.belvinor.android.podcast.app.playerpage.view.widget.timer

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import io.belvinor.android.podcast.utils.time.formatClock
import io.belvinor.android.sdk.ktx.dimen.dp
import io.belvinor.android.sdk.ktx.dimen.sp

/**
 * 值显示标签。
 * - 显示当前的剩余时间，例如：00:05:35
 */
class TimerValueLabel(
  private val paint: Paint,
  private val view: View
) {

  private val startX = view.context.dp(9).toFloat()

  private var baselineY: Float = -1f

  private var text = "OFF"

  fun draw(canvas: Canvas) {
    if (baselineY > 0f) {
      paint.color = Color.WHITE
      paint.textSize = view.context.sp(18).toFloat()
      canvas.drawText(text, startX, baselineY, paint)
    }
  }

  fun updateBaseline(viewHeight: Int) {
    paint.textSize = view.context.sp(18).toFloat()
    // Puts the bottom of the text's descent 7dp above the view's bottom edge.
    baselineY = viewHeight - view.context.dp(7) - paint.fontMetrics.bottom
  }

  fun setDurationText(seconds: Long) {
    text = if (seconds <= 0) "OFF" else seconds.formatClock()
  }
}
