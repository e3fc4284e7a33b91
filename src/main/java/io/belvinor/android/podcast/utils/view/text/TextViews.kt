package io.belvinor.android.podcast.utils.view.text

import android.view.View
import android.widget.TextView

/** Shows [text], or hides the view (GONE) when it is null or empty. */
fun TextView.setTextOrGone(text: CharSequence?) {
    this.text = text
    visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
}

fun TextView.clearText() {
    text = ""
}
