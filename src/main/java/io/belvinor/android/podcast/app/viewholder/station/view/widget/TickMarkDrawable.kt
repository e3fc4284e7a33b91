/*
 * Paints a row of short marks along the top of its bounds, each columnGap wide and tickHeight
 * tall, separated by tickWidth-wide spaces. StationSeekBar uses it as the track background.
 */
package io.belvinor.android.podcast.app.viewholder.station.view.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import io.belvinor.android.sdk.ktx.dimen.dp

class TickMarkDrawable(context: Context) : Drawable() {

  private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    color = Color.parseColor("#f0f0f0")
  }
  private val columnGap = context.dp(2)
  private val tickHeight = context.dp(12)
  private val tickWidth = context.dp(7)
  private var top: Float = 0F
  private var left: Float = 0F
  private var right: Float = 0F

  override fun draw(canvas: Canvas) {
    var startX = left + tickWidth
    var endX = startX + columnGap
    // A mark is drawn only if it ends within right. With left 0, right 30, spaces of 7 and marks
    // of 2, it draws 7–9, 16–18 and 25–27. Bounds narrower than the first space and mark draw
    // nothing.
    while (endX <= right) {
      canvas.drawRect(startX, top, endX, top + tickHeight, paint)
      startX = endX + tickWidth
      endX = startX + columnGap
    }
  }

  override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
    super.setBounds(left, top, right, bottom)
    this.top = top.toFloat()
    this.left = left.toFloat()
    this.right = right.toFloat()
  }

  override fun setAlpha(alpha: Int) = Unit

  override fun setColorFilter(colorFilter: ColorFilter?) = Unit

  @Suppress("OVERRIDE_DEPRECATION")
  override fun getOpacity() = PixelFormat.TRANSLUCENT
}
