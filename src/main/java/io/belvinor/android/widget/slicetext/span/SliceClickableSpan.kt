/*
 * Base for clickable slice spans. onClick drops a click while disabled or when SliceClickGuard
 * flags a repeat, and otherwise delegates to onSliceClick.
 */
package io.belvinor.android.widget.slicetext.span

import android.text.style.ClickableSpan
import android.view.View

abstract class SliceClickableSpan : ClickableSpan(), SliceSpan {

  abstract fun applyBgColor(view: View, color: Int)

  abstract fun isClickable(): Boolean

  /*
  * When set, clicks are ignored
  * */
  private var disabled = false

  override fun onClick(widget: View) {
    if (!disabled && !SliceClickGuard.isRepeatedClick(this)) onSliceClick(widget)
  }

  /* Click Delegate*/
  abstract fun onSliceClick(widget: View)

  abstract fun getPressedColor(): Int
}
