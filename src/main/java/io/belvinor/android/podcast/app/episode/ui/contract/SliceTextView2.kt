package io.belvinor.android.podcast.app.episode.ui.contract

import io.belvinor.android.widget.slicetext.builder.SliceBuilder

interface SliceTextView2 {

    fun setEnabled(enabled: Boolean)

    /**
     * Plain main and description text; buildText gives styled slices instead.
     */
    fun setText(main: String, desc: String)

    fun setHint(hint: String)

    fun buildText(builder: SliceBuilder.() -> Unit)
}
