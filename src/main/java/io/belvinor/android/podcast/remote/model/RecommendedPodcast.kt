/*
 * Immutable holder of a podcast, a show flag that defaults to false, and finished-episode count
 * text.
 */
package io.belvinor.android.podcast.remote.model

class RecommendedPodcast(
  val show: Boolean = false,
  val podcast: Podcast? = null,
  val finishedEpisodeCountText: String? = null,
)
