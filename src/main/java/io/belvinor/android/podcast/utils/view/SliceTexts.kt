package io.belvinor.android.podcast.utils.view

import io.belvinor.android.podcast.utils.text.highlightKeywords
import io.belvinor.android.widget.slicetext.SliceTextView
import io.belvinor.android.widget.slicetext.builder.SliceBuilder
import io.belvinor.android.widget.slicetext.builder.buildSlices

/** Adds str in color, underlined when asked. */
fun SliceBuilder.appendHighlight(str: String, color: Int, underlined: Boolean = false) {
    addSpannedText(str) {
        this.color = color
        isUnderlined = underlined
    }
}

/** Shows text with every occurrence of highlight (ignoring case) in color. */
fun SliceTextView.setHighlightedText(text: String, highlight: String, color: Int) {
    buildSlices {
        text.highlightKeywords(listOf(highlight), Int.MAX_VALUE).forEach { (part, highlighted) ->
            if (highlighted) addColoredText(part, color) else addText(part)
        }
    }
}

fun SliceBuilder.appendText(str: String, color: Int) = addColoredText(str, color)
