package io.belvinor.android.widget.slicetext.span

import android.graphics.Paint
import android.graphics.drawable.Drawable

/** Shared metric calculations for image-bearing spans. */
internal object SpanMetrics {

  /**
   * Re-align an image's [imgFontMetrics] to the vertical centre of the surrounding text,
   * based on [textFontMetrics]. Used by [ImageClickSpan.getSize].
   */
  fun alignImage(
    imgFontMetrics: Paint.FontMetricsInt,
    textFontMetrics: Paint.FontMetrics,
    drawable: Drawable
  ) {
    // Ascent is negative, so the centre lies above the baseline. For example, ascent -30 and
    // descent 10 give -10.
    val textCenter = (textFontMetrics.ascent + textFontMetrics.descent) / 2
    val halfImgH = (drawable.bounds.height() / 2).toFloat()
    // Top equals ascent and bottom equals descent, so the line reserves exactly the image height
    // around the text centre. A 20 px image gives -20 and 0.
    imgFontMetrics.top = (textCenter - halfImgH).toInt()
    imgFontMetrics.ascent = imgFontMetrics.top
    imgFontMetrics.bottom = (textCenter + halfImgH).toInt()
    imgFontMetrics.descent = imgFontMetrics.bottom
  }

  /**
   * Compute the Y offset from the line top at which to draw an image, given its measured
   * [imageHeight] and the line's baseline measured from the line top ([baselineOffset]).
   *
   * Returns `0` (anchored to line top) when the image is taller than the font's top-to-bottom height.
   */
  fun computeVerticalOffset(
    fontM: Paint.FontMetrics,
    imageHeight: Int,
    baselineOffset: Int
  ): Float {
    val fontH = fontM.bottom - fontM.top
    // The comparison uses the full top to bottom height, not ascent to descent.
    if (imageHeight > fontH) return 0f

    val imgHalf = imageHeight / 2
    val cellCenter = (fontM.ascent + fontM.descent) / 2f
    val cellCeil = baselineOffset + cellCenter
    // Text centre measured from the line top, clamped at 0, minus half the image height. For
    // example, baseline 40, centre -10 and image 20 give 20. Odd heights round the half down.
    return 0 + cellCeil.coerceAtLeast(0f) - imgHalf
  }
}
