/*
 * Draws two solid bars across the full width of its bounds: one barHeight tall at the top edge and
 * one secondBarHeight tall at the bottom edge, with the middle left empty. StationSeekBar uses it
 * as the indicator's background.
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

class IndicatorDrawable(context: Context) : Drawable() {

  private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    color = Color.parseColor("#25B4E1")
  }
  private val barHeight = context.dp(20)
  private val secondBarHeight = context.dp(11)
  private var left: Float = 0F
  private var top: Float = 0F
  private var right: Float = 0F
  private var bottom: Float = 0F

  override fun draw(canvas: Canvas) {
    // Drawing is skipped when the bounds have no width, start at negative coordinates, or are too
    // short to keep the bars apart. For example, with bar heights 20 and 11, a height of 40 leaves
    // a 9-unit gap, while a height of 31 makes the bars touch and nothing is drawn.
    if (right <= left || left < 0 || top < 0 || top + barHeight <= top || bottom - secondBarHeight <= top + barHeight || bottom <= bottom - secondBarHeight) {
      return
    }
    canvas.drawRect(left, top, right, top + barHeight, paint)
    canvas.drawRect(left, bottom - secondBarHeight, right, bottom, paint)
  }

  override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
    super.setBounds(left, top, right, bottom)
    this.left = left.toFloat()
    this.top = top.toFloat()
    this.right = right.toFloat()
    this.bottom = bottom.toFloat()
  }

  override fun setAlpha(alpha: Int) = Unit

  override fun setColorFilter(colorFilter: ColorFilter?) = Unit

  @Suppress("OVERRIDE_DEPRECATION")
  override fun getOpacity() = PixelFormat.TRANSLUCENT
}
