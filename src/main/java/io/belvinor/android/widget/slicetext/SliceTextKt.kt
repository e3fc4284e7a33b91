package io.belvinor.android.widget.slicetext

import android.widget.TextView
import io.belvinor.android.widget.slicetext.SliceTextHelper.Companion.buildText
import io.belvinor.android.widget.slicetext.builder.SliceBuilder

/**
 * Builds slices for this view and shows them: a SliceTextView takes them as its slices, any other
 * TextView gets their spanned text.
 */
fun TextView.buildSliceText(block: SliceBuilder.() -> Unit) {
    val slices = SliceBuilder(this).apply(block).getSlices()
    if (this is SliceTextView) {
        setSlices(slices)
    } else {
        text = slices.buildText()
    }
}
