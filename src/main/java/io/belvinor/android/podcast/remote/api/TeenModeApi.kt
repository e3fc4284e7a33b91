/*
 * Turns teen mode on or off with a code through POSTs whose response bodies are not parsed, and
 * pages a teen-mode discovery feed of episodes.
 */
package io.belvinor.android.podcast.remote.api

import io.belvinor.android.podcast.remote.api.http.postNoResponseCompletable
import io.belvinor.android.podcast.remote.api.http.postSingle
import io.belvinor.android.podcast.remote.model.Episode
import io.belvinor.android.podcast.remote.response.EpisodeListResponse
import io.reactivex.Completable
import io.reactivex.Single

object TeenModeApi {

    fun enableTeenMode(code: String): Completable {
        // Enable and disable send the same body shape and differ only in path.
        return postNoResponseCompletable("/teen-mode/enable") {
            this["code"] = code
        }
    }

    fun disableTeenMode(code: String): Completable {
        return postNoResponseCompletable("/teen-mode/disable") {
            this["code"] = code
        }
    }

    fun getDiscoveryFeed(loadMoreKey: Any?): Single<Pair<List<Episode>, Any?>> {
        return postSingle("/teen-mode/discovery-feed", EpisodeListResponse::class.java) {
            this["loadMoreKey"] = loadMoreKey
        }.map { it.toEpisodePage() }
    }

    /**
     * Returns data unchanged with the next loadMoreKey, with no empty-list fallback.
     */
    private fun EpisodeListResponse.toEpisodePage(): Pair<List<Episode>, Any?> = data to loadMoreKey
}
