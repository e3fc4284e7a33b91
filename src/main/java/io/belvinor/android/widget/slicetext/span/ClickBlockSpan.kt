/*
 * Click span that always reports itself clickable and forwards clicks to its block, with no
 * pressed color or background highlight.
 */
package io.belvinor.android.widget.slicetext.span

import android.view.View

class ClickBlockSpan(
  val width: Int,
  private val clickBlock: ((View) -> Unit)
) : SliceClickableSpan() {

  override fun isClickable(): Boolean = true

  override fun onSliceClick(widget: View) {
    clickBlock(widget)
  }

  override fun getPressedColor(): Int = 0

  override fun applyBgColor(view: View, color: Int) {}

}
