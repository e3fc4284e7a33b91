package io.belvinor.android.podcast.app.episode.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import io.belvinor.android.widget.slicetext.SliceTextView

/**
 * The leading array is always empty; only root and stvTitle are required.
 */
class TitleViewHolder(
    nothings: Array<Any> = emptyArray(),
    root: View,
    val ivIcon: ImageView? = null,
    val stvTitle: SliceTextView,
    val tvInfo1: TextView? = null,
    val tvInfo2: TextView? = null,
    val tvInfo3: TextView? = null,
    val tvInfo4: TextView? = null
) : BaseViewHolder(root)
