package io.belvinor.android.podcast.utils.time

/** The receiver forms of toMillis: seconds to milliseconds. */
fun Int.toMillis() = toMillis(this)

fun Long.toMillis() = toMillis(this)
