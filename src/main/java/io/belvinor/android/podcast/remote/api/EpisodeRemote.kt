/*
 * Exposes the backend's episode endpoints as RxJava Singles and Completables. Most methods build a
 * request body with put calls inside a lambda passed to the shared http helpers, then unwrap the
 * response's data field, checking it with throwIfNull where it must be present. Calls that return
 * episodes pass through flatMapEpisodes, with a lambda that picks the episodes out of the
 * response. The only state is the batch size constant, and the short aliases at the end forward to
 * the fuller methods.
 */
package io.belvinor.android.podcast.remote.api

import io.belvinor.android.podcast.remote.api.feed.flatMapEpisodes
import io.belvinor.android.podcast.remote.api.http.getSingleDefault
import io.belvinor.android.podcast.remote.api.http.postCompletable
import io.belvinor.android.podcast.remote.api.http.postSingleDefault
import io.belvinor.android.podcast.remote.api.http.putLimit
import io.belvinor.android.podcast.remote.api.http.throwIfNull
import io.belvinor.android.podcast.remote.pagestats.putPageNames
import io.belvinor.android.podcast.remote.model.Episode
import io.belvinor.android.podcast.remote.model.IdType
import io.belvinor.android.podcast.remote.model.SquareEpisode
import io.belvinor.android.podcast.remote.response.EpisodeListResponse
import io.belvinor.android.podcast.remote.response.EpisodeResponse
import io.belvinor.android.podcast.remote.response.EpisodeStatusResponse
import io.belvinor.android.podcast.remote.response.RemoteHttpResponse
import io.belvinor.android.podcast.remote.response.SquareEpiListResponse
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import okhttp3.internal.toImmutableList

object EpisodeRemote {

    /**
     * Largest number of ids sent in one list-by-ids request; for example, 60 ids become requests
     * of 25, 25 and 10.
     */
    private const val DEFAULT_BATCH_SIZE = 25

    fun getRelatedEpisodes(eid: String): Single<List<Episode>> =
        postSingleDefault("/related-episode/list", EpisodeListResponse::class.java) {
            put("eid", eid)
        }
            .map { it.data.throwIfNull().toImmutableList() }
            .flatMapEpisodes { it }

    fun reportEpisode(eid: String, reason: String): Completable =
        postCompletable("/report/create", RemoteHttpResponse::class.java) {
            put("target", IdType.withEid(eid))
            put("reason", reason)
        }

    fun updateFavorite(
        eid: String,
        favorited: Boolean,
        pageNames: Pair<Int?, Int?>,
    ): Completable = postCompletable("/favorite/update", RemoteHttpResponse::class.java) {
        put(
            "eid",
            eid,
        )
        put(
            "favorited",
            favorited,
        )
        putPageNames(pageNames)
    }

    /**
     * The fetched episode is dropped, but a failed fetch still ends the Completable with an error.
     */
    fun getEpisodeCompletable(eid: String): Completable =
        getEpisode(eid).ignoreElement()

    /**
     * Yields true only when the status is exactly "REMOVED". A missing data field gives false, and
     * so does any request error, so callers cannot tell a failure from an episode that was not
     * removed.
     */
    fun checkRemoved(eid: String): Single<Boolean> =
        postSingleDefault("/check/create", EpisodeStatusResponse::class.java) {
            put(
                "eid",
                eid,
            )
        }
            .map { it.data?.status == "REMOVED" }
            .onErrorReturnItem(false)

    fun getEpisode(eid: String): Single<Episode> =
        getSingleDefault("/episode/get", EpisodeResponse::class.java) {
            put(
                "eid",
                eid,
            )
        }
            .map {
                it.data.throwIfNull("Can't get episode from remote for eid: $eid")
            }
            .flatMapEpisodes { listOf(it) }

    /**
     * Returns an empty list without a request when no ids are given, because buffer(0) would be
     * rejected.
     */
    fun getEpisodesByIds(eids: List<String>): Single<List<Episode>> {
        if (eids.isEmpty()) {
            return Single.just(emptyList())
        }
        // Requests the ids batch by batch in order, then collects all batches into one list
        return (eids.indices step DEFAULT_BATCH_SIZE).map { start ->
            eids.subList(start, minOf(start + DEFAULT_BATCH_SIZE, eids.size))
        }.let { batches ->
            Observable.fromIterable(batches)
                .concatMap { requestByIds(it).toObservable() }
                .buffer(batches.size)
                .map { it.throwIfNull().flatten() }
        }.firstOrError()
    }

    private fun requestByIds(eids: List<String>): Single<List<Episode>> =
        postSingleDefault("/episode/list-by-ids/", EpisodeListResponse::class.java) {
            put(
                "eids",
                eids,
            )
        }
            .map { it.data.throwIfNull().toImmutableList() }
            .flatMapEpisodes { it }

    /**
     * Pass null for the first page, then pass back the key returned with each page.
     */
    fun getFavoriteEpisodes(loadMoreKey: Any?): Single<Pair<List<Episode>, Any?>> =
        postSingleDefault("/favorite/list", EpisodeListResponse::class.java) {
            put(
                "loadMoreKey",
                loadMoreKey,
            )
            putLimit()
        }
            .flatMapEpisodes { it.data }
            .map { response ->
                val list = response.data.throwIfNull().toImmutableList()
                // Pairs the episodes with the response's loadMoreKey, which is used to ask for the
                // next page.
                list to response.loadMoreKey
            }

    fun getPilotDiscovery(
        limit: Int? = null,
        eids: List<String>? = null
    ): Single<List<SquareEpisode>> =
        postSingleDefault("/pilot-discovery/list", SquareEpiListResponse::class.java) {
            // The eids filter is added only when it is non-empty, and the limit only when it is
            // above zero; otherwise the field is left out of the request.
            eids?.takeIf { it.isNotEmpty() }?.let {
                put(
                    "eids",
                    it
                )
            }
            limit?.takeIf { it > 0 }?.let {
                put(
                    "limit",
                    it
                )
            }
        }
            .flatMapEpisodes {
                it.data.mapNotNull { it.episode }
            }
            .map { it.data.throwIfNull() }

    /**
     * Sends no body fields. Entries whose episode is null are dropped instead of raising an error.
     */
    fun getPilotPicks(): Single<List<Episode>> =
        getSingleDefault("/pilot-discovery/picks", SquareEpiListResponse::class.java)
            .flatMapEpisodes {
                it.data.mapNotNull { it.episode }
            }
            .map { it.data.mapNotNull { squareEpi -> squareEpi.episode } }

    // The names EpisodeApi callers use.
    fun get(eid: String) = getEpisode(eid)

    fun relatedEpiList(eid: String) = getRelatedEpisodes(eid)

    /**
     * Passes userIds on as the eids filter, with no limit.
     */
    fun listSquare(userIds: List<String>? = null) = getPilotDiscovery(eids = userIds)

    fun picksSquare() = getPilotPicks()
}
