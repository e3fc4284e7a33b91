package io.belvinor.android.podcast.utils.view.anim

import android.view.View

fun View.visible() {
    visibility = View.VISIBLE
}

/** Hides this view: GONE, or INVISIBLE when [invisible] is true. */
fun View.gone(invisible: Boolean = false) {
    visibility = if (invisible) View.INVISIBLE else View.GONE
}
