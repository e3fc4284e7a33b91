package io.belvinor.android.podcast.utils.format

/** The object form of utils.time.formatTime. */
object TimeUtils {
    fun formatTime(timeInMillis: Long, pattern: String): String =
        io.belvinor.android.podcast.utils.time.formatTime(timeInMillis, pattern)
}
