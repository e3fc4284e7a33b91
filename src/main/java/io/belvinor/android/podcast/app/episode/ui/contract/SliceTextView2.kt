package io.belvinor.android.podcast.app.episode.ui.contract

import io.belvinor.android.widget.slicetext.builder.SliceBuilder

interface SliceTextView2 {

    fun setSelected(selected: Boolean)

    fun setCover(url: String?)

    /**
     * Plain info and extra text; applySliceText gives styled title slices instead.
     */
    fun setText(info: String, extra: String?)

    fun applySliceText(block: SliceBuilder.() -> Unit)
}
