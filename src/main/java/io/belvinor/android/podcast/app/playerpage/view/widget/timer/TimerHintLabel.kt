/*
 * Draws a fixed hint string near the top-right of the timer view in a translucent white, only
 * while visible and after updateTextX has placed it.
 */
package io.belvinor.android.podcast.app.playerpage.view.widget.timer

import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import app.podcast.cosmos.R
import io.belvinor.android.sdk.ktx.dimen.dp
import io.belvinor.android.sdk.ktx.content.getColorCompat
import io.belvinor.android.sdk.ktx.dimen.sp

/**
 * 提示信息标签
 */
class TimerHintLabel(
  private val paint: Paint,
  private val view: View
) {

  companion object {
    private const val HINT_TEXT = "右滑设置睡眠时间"
    private val DEFAULT_TEXT_X = -1.toFloat()
  }

  private var visible = false

  private val color = view.context.getColorCompat(R.color.white_ar20)
  private val textSize = view.context.sp(12).toFloat()

  private var textX = DEFAULT_TEXT_X
  private val baseline: Float

  init {
    paint.textSize = textSize
    // fontMetrics.top is negative, so negating it puts the top of the text 9dp below the view top.
    baseline = view.context.dp(9) + -paint.fontMetrics.top
  }

  fun draw(canvas: Canvas) {
    if (visible && textX >= 0) {
      paint.color = color
      paint.textSize = textSize
      canvas.drawText(HINT_TEXT, textX, baseline, paint)
    }
  }

  fun updateTextX(testSettingRight: Float) {
    paint.textSize = textSize
    // The text's right edge lands 12dp inside the given right edge; a width too narrow for the
    // text makes textX negative, and draw then skips the hint.
    textX = testSettingRight - view.context.dp(12) - paint.measureText(HINT_TEXT)
  }

  fun setVisible(visible: Boolean) {
    this.visible = visible
  }
}
