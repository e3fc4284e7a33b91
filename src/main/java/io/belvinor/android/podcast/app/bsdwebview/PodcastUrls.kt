/*
 * Builds podcaster web page URLs by putting a podcast id, and for stats an episode id, into a
 * relative path and passing it through the podcasterUrl extension. Each path exists as a top-level
 * function and as a forwarding member of PodcastUrls, so callers can use either form.
 */
package io.belvinor.android.podcast.app.bsdwebview

import io.belvinor.android.podcast.remote.http.podcasterUrl

/**
 * The pid goes in unescaped: "abc" gives "/podcasts/abc/episodes/create" before podcasterUrl.
 */
fun createEpisodeUrl(pid: String) = "/podcasts/$pid/episodes/create".podcasterUrl

fun bulletinUrl(pid: String) = "/podcasts/$pid/bulletin".podcasterUrl

fun podcastConfigUrl(pid: String) = "/podcasts/$pid/podcast-config".podcasterUrl

fun episodeListUrl(pid: String) = "/podcasts/$pid/episodes/list".podcasterUrl

/**
 * The episode id follows the podcast id.
 */
fun episodeStatsUrl(pid: String, eid: String) =
    "/podcasts/$pid/episodes/$eid/stats".podcasterUrl

fun libraryUrl(pid: String) = "/podcasts/$pid/library".podcasterUrl

fun subscriberStatsUrl(pid: String) =
    "/podcasts/$pid/subscriber-management/stats".podcasterUrl

/**
 * The bare root path also goes through podcasterUrl.
 */
fun rootUrl() = "/".podcasterUrl

/** The same paths under the object name that the studio and podcast menu callers use. */
object PodcastUrls {
    /**
     * Inside the object an unqualified name would resolve to this member and recurse, so the
     * top-level function is fully qualified.
     */
    fun createEpisodeUrl(pid: String) = io.belvinor.android.podcast.app.bsdwebview.createEpisodeUrl(pid)
    fun bulletinUrl(pid: String) = io.belvinor.android.podcast.app.bsdwebview.bulletinUrl(pid)
    fun podcastConfigUrl(pid: String) = io.belvinor.android.podcast.app.bsdwebview.podcastConfigUrl(pid)
    fun episodeListUrl(pid: String) = io.belvinor.android.podcast.app.bsdwebview.episodeListUrl(pid)
    fun episodeStatsUrl(pid: String, eid: String) = io.belvinor.android.podcast.app.bsdwebview.episodeStatsUrl(pid, eid)
    fun libraryUrl(pid: String) = io.belvinor.android.podcast.app.bsdwebview.libraryUrl(pid)
    fun subscriberStatsUrl(pid: String) = io.belvinor.android.podcast.app.bsdwebview.subscriberStatsUrl(pid)
    fun rootUrl() = io.belvinor.android.podcast.app.bsdwebview.rootUrl()
}
