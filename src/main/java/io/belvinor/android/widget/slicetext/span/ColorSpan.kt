/*
 * Colors its text and can also underline it, bold it and handle clicks, all from a ColorSpanConfig
 * applied once at construction. applyBgColor stores a background color and invalidates the view,
 * so the next updateDrawState paints it.
 */
package io.belvinor.android.widget.slicetext.span

import android.graphics.Color
import android.text.TextPaint
import android.view.View

open class ColorSpan(
  paramConfig: ColorSpanConfig.() -> Unit
) : SliceClickableSpan() {

  /**
   * validate throws IllegalArgumentException when no color was set, so the !! below cannot fail.
   */
  private val config = ColorSpanConfig().also(paramConfig).also { it.validate() }
  private val color = config.color!!
  private var bgColor = 0

  override fun isSupported(): Boolean = config.isEnabled

  override fun isClickable(): Boolean = config.clickListener != null

  override fun onSliceClick(widget: View) {
    config.clickListener?.invoke(widget)
  }

  /**
   * Same hue at alpha 51, which is 255 × 0.2 truncated.
   */
  override fun getPressedColor(): Int = Color.argb(
    (255 * 0.2).toInt(), Color.red(color), Color.green(color),
    Color.blue(color)
  )

  override fun applyBgColor(view: View, color: Int) {
    bgColor = color
    view.invalidate()
  }

  override fun updateDrawState(ds: TextPaint) {
    ds.color = color
    ds.isUnderlineText = config.isUnderlined
    ds.isFakeBoldText = config.isBold
    ds.bgColor = bgColor
  }

  class ColorSpanConfig {

    var color: Int? = null
    var clickListener: ((View) -> Unit)? = null
    var isEnabled: Boolean = true
    var isUnderlined: Boolean = false
    var isBold: Boolean = false

    fun validate() {
      requireNotNull(color) { "Please set color for ColorClickSpan" }
    }

  }

}
