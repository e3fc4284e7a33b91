package io.belvinor.android.podcast.app.episode.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import io.belvinor.android.widget.slicetext.SliceTextView

/**
 * Arguments must be named because of the leading vararg; only root and stvTitle are required.
 */
class TitleViewHolder(
    vararg nothings: Nothing,
    root: View,
    val ivIcon: ImageView? = null,
    val stvTitle: SliceTextView,
    val tvOne: TextView? = null,
    val tvTwo: TextView? = null,
    val tvThree: TextView? = null,
    val tvFour: TextView? = null
) : BaseViewHolder(root)
