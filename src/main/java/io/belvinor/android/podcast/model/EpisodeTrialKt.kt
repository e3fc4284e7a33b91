/*
 * Classifies an EpisodeTrial by type and builds its segment only when complete.
 */
package io.belvinor.android.podcast.model

import io.belvinor.android.podcast.remote.model.EpisodeTrial

/**
 * The !! assertions hold because hasCompleteSegment already checked from, to and fullDuration;
 * otherwise null.
 */
fun EpisodeTrial.toTrialSegment() =
    if (hasCompleteSegment) {
        EpisodeTrialSegment(from!!, to!!, fullDuration!!)
    } else {
        null
    }

val EpisodeTrial.isAllAllowed get() = type == "ALL_ALLOWED"

val EpisodeTrial.isAnyAllowed get() = type == "ALL_ALLOWED" || type == "PARTIAL_ALLOWED"

val EpisodeTrial.isPartialAllowed get() = type == "PARTIAL_ALLOWED"

val EpisodeTrial.hasCompleteSegment get() = from != null && to != null && fullDuration != null && segment != null
