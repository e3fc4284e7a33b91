/*
 * Parses the string as a Long and returns default (0 unless given) for any exception, as with ""
 * or "12a".
 */
package io.belvinor.android.podcast.utils.text

fun String.parseLongOrDefault(default: Long = 0L): Long {
    return try {
        toLong()
    } catch (e: Exception) {
        default
    }
}
