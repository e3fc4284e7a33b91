/*
 * Draws a filled rounded rectangle behind this span's text on each line it covers, from the font
 * top to the font bottom around the baseline. The horizontal edges come from measuring the line's
 * text up to the span's start and end. Corners are rounded only on a side where the span actually
 * starts or ends on that line, so a span that wraps reads as one shape.
 */
package io.belvinor.android.widget.slicetext.span

import android.annotation.TargetApi
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.os.Build
import android.text.Spanned
import android.text.StaticLayout
import android.text.style.DynamicDrawableSpan
import android.text.style.LineBackgroundSpan
import android.widget.TextView
import io.belvinor.android.sdk.ktx.dimen.dpToPx

/**
 * Span to display a rounded background behind the text
 *
 * @param radius corner radius
 *
 */
class RoundedBackgroundSpan(
  private val textView: TextView,
  private val color: Int,
  private val radius: Float = dpToPx(textView.context, 3).toFloat()
) : LineBackgroundSpan {

  companion object {
    private fun measureWidth(
      span: RoundedBackgroundSpan,
      sequence: CharSequence,
      start: Int,
      end: Int
    ): Float = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      span.measureWidthApi23(sequence, start, end)
    } else {
      span.measureWidthLegacy(sequence, start, end)
    }
  }

  private val path: Path = Path()

  private fun measureWidthLegacy(
    sequence: CharSequence,
    start: Int,
    end: Int
  ): Float {
    if (start >= end) return 0F
    // Include the widths of drawable spans in the range
    var imgSpanW = 0
    if (sequence is Spanned) {
      val imgs = sequence.getSpans(
        start, end, DynamicDrawableSpan::class.java
      )
      imgSpanW = imgs?.sumBy { it.drawable.bounds.width() } ?: imgSpanW
    }
    val s = sequence.subSequence(start, end).toString()
    return textView.paint.measureText(s) + imgSpanW
  }

  @TargetApi(Build.VERSION_CODES.M)
  private fun measureWidthApi23(
    sequence: CharSequence,
    start: Int,
    end: Int
  ): Float {
    if (start >= end) return 0F
    val layout =
      StaticLayout.Builder.obtain(sequence, start, end, textView.paint, 10000).build()
    return layout.getLineWidth(0)
  }

  override fun drawBackground(
    canvas: Canvas,
    p: Paint,
    left: Int,
    right: Int,
    top: Int,
    baseline: Int,
    bottom: Int,
    text: CharSequence,
    start: Int,
    end: Int,
    lineNumber: Int
  ) {
    val textView = this.textView
    val textSpan = textView.text
    if (textSpan is Spanned) {
      // round the left corners only where the span starts on this line
      val hasStart = textSpan.getSpanStart(this)
      // True when the span begins on this line; otherwise the rectangle starts at the left edge
      // with square corners.
      val start1 = hasStart >= start

      val hasEnd = textSpan.getSpanEnd(this)
      val end1 = hasEnd <= end

      // part of the string before span

      val startW =
        if (start1) left + measureWidth(this, text, start, hasStart) else left.toFloat()
      // Example: the line covers 0..20 and the span covers 5..30. The left edge is the width of
      // 0..5 with rounded corners, and the right edge is the width of 0..20 with square corners.
      val endW =
        left + measureWidth(this, text, start, minOf(hasEnd, end))

      // The paint is shared with text drawing, so its color is restored after the path is filled.
      val color = p.color

      p.color = this.color
      val rX = if (start1) radius else 0F
      val rX2 = if (end1) radius else 0F
      val metrics = p.fontMetrics
      val top = metrics.top + baseline
      val bottom = metrics.bottom + baseline
      path.reset()
      path.addRoundRect(
        startW,
        top,
        endW,
        bottom,
        floatArrayOf(rX, rX, rX2, rX2, rX2, rX2, rX, rX),
        Path.Direction.CW
      )
      canvas.drawPath(path, p)
      p.color = color
    }
  }

}
