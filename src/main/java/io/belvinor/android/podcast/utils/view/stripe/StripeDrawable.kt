/*
 * Draws evenly spaced vertical stripes, each stroke shaded from top to bottom by a linear
 * gradient. setBounds computes the gap, stripe width, height and gradient shader, and draw only
 * reuses them. Bounds must therefore be set before drawing, and a new colors array takes effect
 * only on the next setBounds.
 */
package io.belvinor.android.podcast.utils.view.stripe

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Shader
import android.graphics.drawable.Drawable
import androidx.core.graphics.withSave
import io.belvinor.android.sdk.ktx.graphics.withAlpha

class StripeDrawable(private val stripeCount: Int = 74) : Drawable() {

  companion object {
    private val SOLID_COLORS = intArrayOf(
      0xF9F9F9.withAlpha(0xff),
      0xF9F9F9.withAlpha(0xff)
    )

    private val LIGHT_COLORS = intArrayOf(
      0xF4F4F4.withAlpha(0xcc),
      0xF4F4F4.withAlpha(0x33)
    )

    private val GRADIENT_COLORS = intArrayOf(
      0xF4F4F4.withAlpha(0xff),
      0xF6F6F6.withAlpha(0xd9),
      0x70FAFAFA,
      0x14FEFEFE,
      0xFFFFFF
    )

    val solidColors get() = SOLID_COLORS

    val lightColors get() = LIGHT_COLORS
  }

  private var gap = 0f
  private var stripeWidth = 0f
  private var height = 0f

  var colors: IntArray = GRADIENT_COLORS
    set(value) {
      // Arrays with fewer than two colors are ignored, because LinearGradient needs at least two.
      if (value.size > 1) {
        field = value
      }
    }

  private val paint = Paint().apply {
    style = Paint.Style.STROKE
    isAntiAlias = true
  }

  val backgroundColor: Int = 0x00000000

  override fun draw(canvas: Canvas) {
    canvas.withSave {
      drawColor(backgroundColor)
      for (i in 0 until stripeCount) {
        // x is the stripe centre, reached after i+1 gaps and i and a half stripes.
        val x = (i + 0.5f) * stripeWidth + (i + 1) * gap
        drawLine(x, 0f, x, this@StripeDrawable.height, paint)
      }
    }
  }

  override fun setAlpha(alpha: Int) {}

  override fun setColorFilter(colorFilter: ColorFilter?) {}

  @Suppress("DEPRECATION")
  override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

  /**
   * Stripes take two fifths of the width and the gaps share the rest. A width of 1000 with 74
   * stripes gives stripes of 400/74, about 5.4 px, and gaps of 600/75 = 8 px.
   */
  override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
    super.setBounds(left, top, right, bottom)
    (bounds.width() / 5f * 2).also { width ->
      gap = (bounds.width() - width) / (stripeCount + 1)
      stripeWidth = width / stripeCount
    }
    height = bounds.height().toFloat()
    paint.shader = LinearGradient(0f, 0f, 0f, height, colors, null, Shader.TileMode.CLAMP)
    paint.strokeWidth = stripeWidth
  }
}
