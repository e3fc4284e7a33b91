/*
 * Formats a playback label: the full duration near either end, otherwise the remaining time with a
 * prefix.
 */
package io.belvinor.android.podcast.app.playback.text

import io.belvinor.android.podcast.utils.time.formatShortDuration

fun formatRemaining(position: Long, duration: Long): String {
    if (duration < 0 || duration < position) return formatShortDuration(0)

    val remaining = duration - position
    // For example, with duration 3600 and position 100, 100 > 0 and 100 < 3540, so the label shows
    // the 3500 that remain.
    val showRemaining = position > duration % 60 && position < duration - 60
    return if (!showRemaining) formatShortDuration(duration) else "剩余${formatShortDuration(remaining)}"
}
