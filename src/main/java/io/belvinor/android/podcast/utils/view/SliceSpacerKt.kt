package io.belvinor.android.podcast.utils.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import io.belvinor.android.widget.slicetext.builder.SliceBuilder

/**
 * Adds an empty gap of width pixels between two slices.
 */
fun SliceBuilder.addSpacer(width: Int) {
    addDrawable(ColorDrawable(Color.TRANSPARENT).apply { setBounds(0, 0, width, 1) })
}
