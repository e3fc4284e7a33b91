/*
 * Draws a selectable ring for its host view and tracks a selected flag. Each click toggles the
 * flag. updateBounds fits the ring to the view's size, and drawSelect paints a half-transparent
 * ring plus a filled dot when selected. The host must forward size changes and draw calls, because
 * nothing is drawn until bounds exist. Each selection change notifies the listener and requests a
 * redraw.
 */
package io.belvinor.android.podcast.app.viewholder.episode.view.widget.select

import android.annotation.SuppressLint
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import app.podcast.cosmos.R
import com.jakewharton.rxbinding3.view.clicks
import io.belvinor.android.podcast.utils.format.getString
import io.belvinor.android.podcast.utils.view.click.ClickUtils
import io.belvinor.android.sdk.ktx.dimen.dpToPx
import io.belvinor.android.sdk.ktx.content.getColor

@SuppressLint("CheckResult")
class SelectDelegate(private val view: View) {

  private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    color = getColor(view.context, R.color.bright_cyan)
  }

  private val strokeWidth = dpToPx(view.context, 2.5f)
  private var radius = dpToPx(view.context, 7f)
  private var arcBounds: RectF? = null

  private var listener: ((Boolean) -> Unit)? = null

  private var selected = false

  init {
    // toggle selection on every click of the view
    view.clicks().subscribe { onClick() }
  }

  private fun onClick() {
    setSelected(!selected)
  }

  fun setListener(listener: (Boolean) -> Unit) {
    this.listener = listener
  }

  /**
   * TalkBack text is refreshed on every call. The listener and redraw happen only on a real
   * change, so setting the same state twice notifies no one. Programmatic calls notify the
   * listener too.
   */
  fun setSelected(selected: Boolean) {
    checkTalkBack(selected)

    if (this.selected != selected) {
      this.selected = selected
      this.listener?.invoke(selected)
      invalidateView()
    }
  }

  private fun checkTalkBack(selected: Boolean) {
    if (selected) {
      ClickUtils.setTalkback(
        view = view,
        talkback = { getString(R.string.already_selected) }
      )
    } else {
      ClickUtils.setTalkback(
        view = view,
        talkback = { getString(R.string.not_selected) }
      )
    }
  }

  fun drawSelect(canvas: Canvas) {
    // Null until a size larger than twice the radius has been reported.
    var arcBounds = arcBounds
    if (arcBounds == null) return

    // The shared paint is reset here each time because the selected dot leaves it opaque and
    // filled.
    paint.alpha = 127
    paint.style = Paint.Style.STROKE
    paint.strokeWidth = strokeWidth
    canvas.drawArc(arcBounds, 0f, 360f, false, paint)
    if (selected) {
      paint.alpha = 255
      paint.style = Paint.Style.FILL
      canvas.drawCircle(arcBounds.centerX(), arcBounds.centerY(), radius, paint)
    }
  }

  /**
   * Half the stroke is inset so the centered stroke stays inside the view. Example: w=100, h=60,
   * 5px stroke and no padding give min 60 and a square from 2.5 to 57.5 in the top-left corner.
   * Sizes of twice the radius or less keep the previous bounds.
   */
  fun updateBounds(w: Int, h: Int) {
    val min = minOf(w, h).toFloat()

    if (min > radius * 2) {
      val w = min - strokeWidth / 2f
      val h = min - strokeWidth / 2f
      val left = (strokeWidth / 2f) + view.paddingLeft
      val top = (strokeWidth / 2f) + view.paddingTop
      val right = w - view.paddingRight
      val bottom = h - view.paddingBottom
      this.arcBounds = RectF(left, top, right, bottom)
      invalidateView()
    }
  }

  private fun invalidateView() = view.invalidate()

}
