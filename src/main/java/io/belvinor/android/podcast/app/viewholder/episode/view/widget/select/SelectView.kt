/*
 * A plain view that hosts SelectDelegate. It forwards size changes so the ring bounds get
 * computed, draws the ring after the default drawing, and exposes the selection listener and state
 * setter. Clicks toggle selection through the delegate's own subscription.
 */
package io.belvinor.android.podcast.app.viewholder.episode.view.widget.select

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View

class SelectView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

  private val delegate = SelectDelegate(this)

  fun setOnSelectedListener(listener: (Boolean) -> Unit) {
    delegate.setListener(listener)
  }

  fun setSelectState(selected: Boolean) {
    delegate.setSelected(selected)
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    delegate.drawSelect(canvas)
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)
    // Until this runs with a large enough size, onDraw paints nothing.
    delegate.updateBounds(w, h)
  }

}
