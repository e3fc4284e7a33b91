package io.belvinor.android.podcast.app.discover.holder

import android.widget.TextView
import androidx.core.view.isVisible
import app.podcast.cosmos.R
import io.belvinor.android.widget.slicetext.SliceTextView
import io.belvinor.android.widget.slicetext.builder.buildSlices

/**
 * Shows a discover section's title and description. The first lightBlueEndIndex characters of the
 * title are drawn in the highlight colour; the description row is hidden when it has no text.
 */
object TitleSlicer {

    fun bindTitle(
        title: String,
        description: String?,
        lightBlueEndIndex: Int,
        titleView: SliceTextView,
        descView: TextView
    ) {
        val end = lightBlueEndIndex.coerceIn(0, title.length)
        titleView.buildSlices {
            if (end > 0) addColorResText(title.substring(0, end), R.color.c_bright_cyan)
            if (end < title.length) addText(title.substring(end))
        }
        descView.text = description.orEmpty()
        descView.isVisible = !description.isNullOrEmpty()
    }
}
