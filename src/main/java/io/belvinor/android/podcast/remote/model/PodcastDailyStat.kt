/*
 * Holds one day's counters for a podcast, keyed by the dt and pid strings; any field, including
 * every count, may be null.
 */
package io.belvinor.android.podcast.remote.model

data class PodcastDailyStat(
    val dt: String?,
    val pid: String?,
    val todayClapCount: Int?,
    val todayCollectCount: Int?,
    val todayCommentCount: Int?,
    val todayPlayCount: Int?,
    val todayShareCount: Int?,
    val todaySubscribeAddCount: Int?,
    val todaySubscribeCount: Int?,
    val todaySubscribeReduceCount: Int?
)
