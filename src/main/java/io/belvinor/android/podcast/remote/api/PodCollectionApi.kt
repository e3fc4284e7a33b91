/*
 * Calls the collection endpoints. One GET path, /collection/get, serves both podcast and episode
 * collections. The targetType parameter, "PODCAST" or "EPISODE", selects which kind, and the
 * matching response class parses it. Reads and creation require non-null data: a null data field
 * throws inside map and reaches the subscriber as an error. The collection then passes through
 * flatMapPodcasts or flatMapEpisodes with its target. getCollectionOpml returns the raw response
 * bytes without parsing. updateSubscription posts only the id and reports completion. get is a
 * second name for getPodCollection.
 */
package io.belvinor.android.podcast.remote.api

import io.belvinor.android.podcast.remote.api.feed.flatMapEpisodes
import io.belvinor.android.podcast.remote.api.feed.flatMapPodcasts
import io.belvinor.android.podcast.remote.api.http.getSingle
import io.belvinor.android.podcast.remote.api.http.getSingleBytes
import io.belvinor.android.podcast.remote.api.http.postCompletable
import io.belvinor.android.podcast.remote.api.http.postSingle
import io.belvinor.android.podcast.remote.model.EpiColl
import io.belvinor.android.podcast.remote.model.PodCollection
import io.belvinor.android.podcast.remote.response.EpiCollResponse
import io.belvinor.android.podcast.remote.response.PodCollectionResponse
import io.belvinor.android.podcast.remote.response.RemoteHttpResponse
import io.reactivex.Completable
import io.reactivex.Single

object PodCollectionApi {
    fun getPodCollection(id: String): Single<PodCollection> {
        return getSingle(
            url = "/collection/get",
            resClz = PodCollectionResponse::class.java,
            params = {
                put("id", id)
                put("targetType", "PODCAST")
            }
        ).map {
            // The message says "create", but this path is the read. A null data field fails the
            // Single with IllegalStateException.
            checkNotNull(it.data) { "create podcast collection's response is null" }
        }
        .flatMapPodcasts { it.target }
    }

    /**
     * Same endpoint as getPodCollection, switched to episodes by the targetType value.
     */
    fun getEpisodeCollection(id: String): Single<EpiColl> {
        return getSingle(
            url = "/collection/get",
            resClz = EpiCollResponse::class.java,
            params = {
                put("id", id)
                put("targetType", "EPISODE")
            }
        ).map {
            // A null data field fails the Single here, before flatMapEpisodes runs.
            checkNotNull(it.data) { "get episode collection is null" }
        }.flatMapEpisodes { it.target }
    }

    /**
     * The bytes are returned unparsed, so decoding them is up to the caller.
     */
    fun getCollectionOpml(id: String): Single<ByteArray> {
        return getSingleBytes(
            url = "/collection-opml/get",
            params = {
                put("id", id)
            }
        )
    }

    /**
     * podIds is sent as a list under targetIds, and the kind is fixed to podcasts.
     */
    fun createCollection(title: String, desc: String, podIds: List<String>): Single<PodCollection> {
        return postSingle(
            url = "/collection/create",
            resClz = PodCollectionResponse::class.java,
            params = {
                put("title", title)
                put("description", desc)
                put("targetType", "PODCAST")
                put("targetIds", podIds)
            }
        ).map {
            checkNotNull(it.data) { "create podcast collection's response is null" }
        }.flatMapPodcasts { it.target }
    }

    /**
     * Sends only the collection id, and the result carries nothing but success or failure.
     */
    fun updateSubscription(id: String): Completable {
        return postCompletable(
            url = "/collection-subscription/update",
            resClz = RemoteHttpResponse::class.java,
            params = {
                put("id", id)
            }
        )
    }

    // The name the collection title loader calls.
    fun get(id: String) = getPodCollection(id)
}
