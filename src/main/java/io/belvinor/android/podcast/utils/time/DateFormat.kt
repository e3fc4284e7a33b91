/*
 * Thin wrappers that pass epoch milliseconds, or a Date's time, on to DateFormatter.
 */
package io.belvinor.android.podcast.utils.time

import java.util.Date

fun formatTime(timeInMillis: Long, pattern: String): String {
    return DateFormatter.formatDate(timeInMillis, pattern)
}

fun Date.formatRelativeTime(): String = DateFormatter.formatRelative(time)

fun Date.formatDateSmart(dayPattern: String, monthPattern: String, yearPattern: String): String {
    return DateFormatter.formatDateSmart(time, dayPattern, monthPattern, yearPattern)
}

/**
 * Defaults to year.month.day with dots; a non-positive time gives an empty string.
 */
fun Date.formatDate(pattern: String = "yyyy.MM.dd"): String {
    return DateFormatter.formatDate(time, pattern)
}
