/*
 * Keeps the parent's child at index 1 with its top at the tracked offset, and tells listeners when
 * the value changes. reapplyOffset restores the position after layout resets it.
 */
package io.belvinor.android.widget.refresh

import android.view.View
import android.view.ViewGroup

internal class OffsetTracker(private val parent: ViewGroup) {

  private var offset = 0

  private val offsetListeners = mutableListOf<((Int) -> Unit)>()

  private val contentView: View?
    get() = parent.getChildAt(1)

  private fun applyOffset() {
    contentView?.apply {
      offsetTopAndBottom(offset - top)
    }
  }

  fun changeOffset(offset: Int) {
    val changed = this.offset != offset
    this.offset = offset
    applyOffset()
    // Iterates over a copy, so a listener may register another during notification.
    if (changed) offsetListeners.toList().forEach {
      it(offset)
    }
  }

  fun addOffsetListener(listener: (Int) -> Unit) {
    offsetListeners.add(listener)
  }

  fun getOffset() = offset

  fun reapplyOffset() = applyOffset()

}
