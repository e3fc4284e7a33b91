/*
 * Backs up and restores playback rates through the remote API: one default rate plus per-podcast
 * rates keyed by pid. Fetching turns the response into a pair of a nullable default rate and an
 * ordered pid-to-rate map. Creating a backup posts the default rate and the map, sent as a list of
 * pid and playbackRate objects.
 */
package io.belvinor.android.podcast.remote.api

import io.belvinor.android.podcast.remote.api.http.getSingle
import io.belvinor.android.podcast.remote.api.http.postCompletable
import io.belvinor.android.podcast.remote.model.PodPlaybackRate
import io.belvinor.android.podcast.remote.response.PlaybackRateBackupResponse
import io.reactivex.Completable
import io.reactivex.Single
import java.util.LinkedHashMap

object PlaybackRateRepository {

    fun getPlaybackRates(): Single<Pair<Float?, Map<String, Float>>> =
        getSingle("/playback-rate-backup/get", PlaybackRateBackupResponse::class.java)
            .map(PlaybackRateBackupResponse::toPlaybackRateState)

    fun createBackup(playbackRate: Float, podcastSpeedMap: Map<String, Float>): Completable =
        postCompletable("/playback-rate-backup/create") {
            set("defaultPlaybackRate", playbackRate)
            set(
                "podcastsPlaybackRate",
                podcastSpeedMap.map {
                    mapOf(
                        "pid" to it.key,
                        "playbackRate" to it.value
                    )
                }
            )
        }
}

/**
 * A missing data object yields a null default rate and an empty map rather than an error.
 */
private fun PlaybackRateBackupResponse.toPlaybackRateState() =
    data?.defaultPlaybackRate to (data?.podcastsPlaybackRate?.toPodPlaybackRateMap() ?: emptyMap())

// Entries without a pid or playback rate are skipped.
private fun List<PodPlaybackRate>.toPodPlaybackRateMap() = mapNotNull {
    val pid = it.pid ?: return@mapNotNull null
    val playbackRate = it.playbackRate ?: return@mapNotNull null
    // Rates are converted to Float. The LinkedHashMap keeps server order, and a repeated pid keeps
    // its last rate.
    pid to playbackRate.toFloat()
}.toMap(LinkedHashMap())
