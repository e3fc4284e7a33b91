package io.belvinor.android.podcast.model

/**
 * The trial window of an episode, in seconds: from startSec (inclusive) to endSec (exclusive) of a
 * full duration of totalSec.
 */
data class EpisodeTrialSegment(
    val startSec: Int,
    val endSec: Int,
    val totalSec: Int
)
