/*
 * Swaps a fixed typeface into the paint for both measuring and drawing text, so the width and the
 * look of the spanned text match. Before the swap it fakes any bold or italic style the paint
 * already had that the new typeface lacks.
 */
package io.belvinor.android.widget.slicetext.span

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

open class TypefaceSpan(private val typeface: Typeface) : MetricAffectingSpan(), SliceSpan {

    // fakes the bold/italic styles of the current typeface that the new one lacks
    private fun applyTypeface(paint: Paint) {
        val style = paint.typeface?.style ?: 0
        // This keeps only the style bits that the old typeface has and the new one lacks. For
        // example, a BOLD_ITALIC (3) paint with a plain (0) typeface gives 3, so both styles are
        // faked. The same paint with a bold typeface gives 2, so only italic is faked.
        val fakeStyle = style and typeface.style.inv()
        if ((fakeStyle and Typeface.BOLD) != 0) {
            paint.isFakeBoldText = true
        }
        if ((fakeStyle and Typeface.ITALIC) != 0) {
            paint.textSkewX = -0.25f
        }
        paint.typeface = typeface
    }

    override fun updateMeasureState(textPaint: TextPaint) {
        applyTypeface(textPaint)
    }

    override fun updateDrawState(tp: TextPaint) {
        applyTypeface(tp)
    }
}
