package io.belvinor.android.podcast.utils.text

/** This text cut to max characters, with "…" after a cut when withEllipsis is true. */
fun String.ellipsize(max: Int, withEllipsis: Boolean): String =
    if (length <= max) this else take(max) + if (withEllipsis) "…" else ""
