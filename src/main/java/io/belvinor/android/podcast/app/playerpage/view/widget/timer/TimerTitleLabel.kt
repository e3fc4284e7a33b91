/*
 * Draws the sleep-timer title from a string resource at a fixed spot near the top-left, in
 * half-opaque white.
 */
package io.belvinor.android.podcast.app.playerpage.view.widget.timer

import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import app.podcast.cosmos.R
import io.belvinor.android.podcast.utils.format.getString
import io.belvinor.android.sdk.ktx.dimen.dp
import io.belvinor.android.sdk.ktx.content.getColorCompat
import io.belvinor.android.sdk.ktx.dimen.sp

/**
 * 标题标签。
 * - 永远显示在左上角
 */
class TimerTitleLabel(
  private val paint: Paint,
  private val view: View
) {

  private val startX = view.context.dp(9).toFloat()
  private val color = view.context.getColorCompat(R.color.white_ar50)
  private val baseline: Float

  init {
    // The text size is set before fontMetrics is read, so the baseline matches 13sp text. draw
    // sets the size again because the Paint is shared with the other labels.
    paint.textSize = view.context.sp(13).toFloat()
    baseline = view.context.dp(8) + -paint.fontMetrics.top
  }

  fun draw(canvas: Canvas) {
    paint.color = color
    paint.textSize = view.context.sp(13).toFloat()
    canvas.drawText(getString(R.string.sleep_timer), startX, baseline, paint)
  }
}
