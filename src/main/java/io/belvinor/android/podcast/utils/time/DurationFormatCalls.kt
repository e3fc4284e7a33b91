package io.belvinor.android.podcast.utils.time

/** The receiver forms of the duration formats in TimeFormat.kt: the receiver is in seconds. */
fun Long.formatShortDuration() = formatShortDuration(this)

fun Long.formatChineseMinutes() = formatChineseMinutes(this)

fun Long.formatChineseDuration() = formatChineseDuration(this)
