/*
 * Flags whether to show a subscribe prompt; show defaults to false.
 */
package io.belvinor.android.podcast.remote.model

data class PodcastSubscribeGuide(
    val show: Boolean = false,
    val finishedEpisodeCountText: String?,
)
