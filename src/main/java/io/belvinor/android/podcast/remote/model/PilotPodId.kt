/*
 * Holds two nullable podcast id strings; as a data class, equality compares both.
 */
package io.belvinor.android.podcast.remote.model

import androidx.annotation.Keep

@Keep
data class PilotPodId(
    var pilotPodcastId: String? = null,
    var podcastId: String? = null
)
