package io.belvinor.android.podcast.utils.time

import java.util.Date

/*
 * Call forms of the extensions in DateFormat.kt, TimeFormat.kt, for callers that pass the receiver first.
 */

fun formatClock(value: Long) =
    value.formatClock()

fun formatClockWithMillis(value: Long) =
    value.formatClockWithMillis()

fun formatDate(date: Date, pattern: String = "yyyy.MM.dd") =
    date.formatDate(pattern)

fun formatRelativeTime(date: Date) =
    date.formatRelativeTime()
