/*
 * Public entry points for parsing and formatting durations in seconds, passing the work to
 * DurationFormatter.
 */
package io.belvinor.android.podcast.utils.time

/**
 * 53:29 --> 3209,
 *
 * 4:33:25 --> 16405
 */
@Throws(IllegalArgumentException::class)
fun String.parseDuration(): Long = DurationFormatter.parse(this)

/**
 * 3209 --> 53:29
 */
fun formatDuration(duration: Long): String = DurationFormatter.format(duration)

/**
 * Any exception thrown while parsing gives 0.
 */
fun String.toDurationOrZero(): Long = try {
    this.parseDuration()
} catch (ignored: Exception) {
    0L
}
