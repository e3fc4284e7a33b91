/*
 * Holds a comment's replied content as two optional SliceBuilder setters and an optional moreStr.
 */
package io.belvinor.android.podcast.app.comment.view

import io.belvinor.android.widget.slicetext.builder.SliceBuilder

data class RepliedContent(
    val firstSetterBlock: ((SliceBuilder) -> Unit)?,
    val secondSetterBlock: ((SliceBuilder) -> Unit)?,
    val moreStr: String?
)
