/*
 * Calls podcast endpoints to fetch one podcast, a user's owned podcasts and pages of related
 * podcasts, to file a report, and to update push for a subscription. Single-podcast responses go
 * through extractPodcast, which turns null data into an IllegalArgumentException naming the pid.
 * They then go through flatMapPodcasts with a one-element list. Related podcasts come back as a
 * pair of list and continuation key for paging.
 */
package io.belvinor.android.podcast.remote.api

import io.belvinor.android.podcast.remote.api.feed.flatMapPodcasts
import io.belvinor.android.podcast.remote.api.http.getSingle
import io.belvinor.android.podcast.remote.api.http.postCompletable
import io.belvinor.android.podcast.remote.api.http.postSingle
import io.belvinor.android.podcast.remote.api.http.throwIfNull
import io.belvinor.android.podcast.remote.model.IdType
import io.belvinor.android.podcast.remote.model.Podcast
import io.belvinor.android.podcast.remote.response.PodcastListResponse
import io.belvinor.android.podcast.remote.response.PodcastResponse
import io.belvinor.android.podcast.remote.response.RemoteHttpResponse
import io.belvinor.android.podcast.remote.response.UserOwnedPodcastListResponse
import io.reactivex.Completable
import io.reactivex.Single

object PodcastApi2 {

    /**
     * Defined as an extension on the response Single, so getPodcast and updateSubscriptionPush
     * share one null check whose message carries the pid.
     */
    private fun Single<PodcastResponse>.extractPodcast(pid: String): Single<Podcast> {
        return map {
            it.data ?: throw IllegalArgumentException("Return null data from remote for pid: $pid")
        }
    }

    private fun extractOwnedPodcasts(it: UserOwnedPodcastListResponse) = it.data.throwIfNull()

    private fun toPodcastPage(it: PodcastListResponse): Pair<List<Podcast>, Any?> {
        return it.data to it.loadMoreKey
    }

    fun getPodcast(pid: String): Single<Podcast> {
        // Unlike the other calls here, this one uses getSingle, with pid supplied through the same
        // builder lambda.
        return getSingle(
            "/podcast/get",
            PodcastResponse::class.java,
        ) { put("pid", pid) }
            .extractPodcast(pid)
            .flatMapPodcasts { listOf(it) }
    }

    fun getOwnedPodcasts(uid: String): Single<List<Podcast>> {
        return postSingle(
            "/podcaster/owned-podcasts",
            UserOwnedPodcastListResponse::class.java,
        ) {
            put("uid", uid)
        }.map {
            extractOwnedPodcasts(it)
        }
    }

    fun getRelatedPodcasts(
        pid: String,
        loadMoreKey: Any?,
    ): Single<Pair<List<Podcast>, Any?>> {
        return postSingle(
            "/related-podcast/list",
            PodcastListResponse::class.java,
        ) {
            put("pid", pid)
            put("loadMoreKey", loadMoreKey)
        }.flatMapPodcasts { it.data }
            .map { toPodcastPage(it) }
    }

    fun reportPodcast(pid: String, reason: String): Completable {
        return postCompletable(
            "/report/create",
            RemoteHttpResponse::class.java,
        ) {
            // The target is the pid wrapped by IdType.withPid rather than a bare string.
            put("target", IdType.withPid(pid))
            put("reason", reason)
        }
    }

    fun updateSubscriptionPush(podcast: Podcast): Single<Podcast> {
        return postSingle(
            "/subscription-push/update",
            PodcastResponse::class.java,
        ) {
            put("pid", podcast.pid)
            // The push state sent is read from podcast.isPush, so the caller must set it on the
            // object before calling.
            put("withPush", podcast.isPush)
        }.extractPodcast(podcast.pid.orEmpty())
            .flatMapPodcasts { listOf(it) }
    }
}
