/*
 * Holds overall episode counters and a finish rate, with per-day figures in stats; every field is
 * nullable.
 */
package io.belvinor.android.podcast.remote.model

data class PodcastStat(
    val episodeClapCount: Int?,
    val episodeCommentCount: Int?,
    val episodeFavoriteCount: Int?,
    val episodePickCount: Int?,
    val episodePlayCount: Int?,
    val episodeShareCount: Int?,
    val finishRate: Double?,
    val shareCount: Int?,
    val stats: List<PodcastDailyStat>?
)
