package io.belvinor.android.widget.slicetext.span

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan
import android.view.View
import android.widget.TextView
import java.lang.ref.WeakReference

class ImageClickSpan(
  private val textView: TextView,
  drawable: Drawable,
  clickBlock: (View) -> Unit
) :
  ImageSpan(drawable),
  SliceSpan {
    
    override fun isSupported(): Boolean = false

  // The delegate click span
  private val clickSpan = ClickBlockSpan(drawable.bounds.width(), clickBlock)

  private var drawableRef: WeakReference<Drawable?>? = null

  /**
   * Returns the drawable, caching it in a weak reference
   */
  private fun resolveDrawable(): Drawable? {
    // The weak reference lets the drawable be collected. When it has been, it is fetched again
    // from getDrawable.
    var drawable = drawableRef?.get()
    if (drawable == null) {
      drawable = getDrawable()
      drawableRef = WeakReference(drawable)
    }
    return drawable
  }

  /**
   * Exposes the click delegate instead of this span.
   */
  override fun getPayload(): Any = clickSpan

  override fun draw(
    canvas: Canvas,
    text: CharSequence,
    start: Int,
    end: Int,
    x: Float,
    top: Int,
    y: Int,
    bottom: Int,
    paint: Paint
  ) {
    val drawable = resolveDrawable()
    if (drawable == null) return

    // save and restore keep the translate from shifting later drawing on the canvas.
    canvas.save()
    val transY = computeCurrentVerticalOffset(textView, paint, top, bottom)

    canvas.translate(x, top + transY)
    drawable.draw(canvas)
    canvas.restore()
  }

  /**
   * Computes the Y offset from [top] at which this image should be drawn so that its vertical
   * center aligns with the text-cell center (ascent..descent). When the image is taller
   * than the cell it is anchored to the top of the text run.
   */
  private fun computeCurrentVerticalOffset(
    textView: TextView,
    paint: Paint,
    top: Int,
    bottom: Int
  ): Float {
    // Finds the line at the midpoint of top and bottom. textView.layout must be non-null here.
    val currentLineIndex = textView.layout
        .getLineForVertical(top + ((bottom - top) / 2))
    val baselineOffset = textView.layout.getLineBaseline(currentLineIndex) - top

    return SpanMetrics.computeVerticalOffset(
      fontM = paint.fontMetrics,
      imageHeight = getDrawable().bounds.height(),
      baselineOffset = baselineOffset
    )
  }

  override fun getSize(
    paint: Paint,
    text: CharSequence?,
    start: Int,
    end: Int,
    fontMetricsInt: Paint.FontMetricsInt?
  ): Int {
    // super returns the width. The metrics it fills are then overwritten so the image is centred
    // on the text.
    val superSize = super.getSize(paint, text, start, end, fontMetricsInt)
    fontMetricsInt?.let { fm ->
      SpanMetrics.alignImage(fm, paint.fontMetrics, getDrawable())
    }
    return superSize
  }

}
