/*
 * Wraps the podcast subscription endpoints: paged subscription lists, subscription updates, guide
 * lookup, a recommended podcast and guide dismissal. All three public list functions lead to
 * requestSubscriptions. It POSTs the limit, uid, paging key and sort fields, turns the response
 * into a (podcasts, next loadMoreKey) pair and hands the podcast half to flatMapPodcasts. Callers
 * page by passing back the second element of the previous pair. Private extension helpers at the
 * bottom unwrap single-item responses, either falling back to a given value or going through
 * throwIfNull.
 */
package io.belvinor.android.podcast.remote.api

import io.belvinor.android.podcast.remote.api.feed.flatMapPodcasts
import io.belvinor.android.podcast.remote.api.http.getSingle
import io.belvinor.android.podcast.remote.api.http.postCompletable
import io.belvinor.android.podcast.remote.api.http.postSingle
import io.belvinor.android.podcast.remote.api.http.putLimit
import io.belvinor.android.podcast.remote.api.http.throwIfNull
import io.belvinor.android.podcast.remote.model.Podcast
import io.belvinor.android.podcast.remote.model.PodcastSubscribeGuide
import io.belvinor.android.podcast.remote.model.RecommendedPodcast
import io.belvinor.android.podcast.remote.pagestats.putPageNames
import io.belvinor.android.podcast.remote.response.PodcastListResponse
import io.belvinor.android.podcast.remote.response.PodcastResponse
import io.belvinor.android.podcast.remote.response.PodcastSubscribeGuideResponse
import io.belvinor.android.podcast.remote.response.RecommendedPodcastResponse
import io.reactivex.Completable
import io.reactivex.Single

object PodcastApi {

    enum class SortKey {
        PUB_DATE,
        SUBSCRIBE_DATE;

        /**
         * Maps each key to the field name that requestSubscriptions sends as sortBy.
         */
        val value: String
            get() = when (this) {
                SortKey.PUB_DATE -> "latestEpisodePubDate"
                SortKey.SUBSCRIBE_DATE -> "subscribedAt"
            }
    }

    enum class SortOrder {
        DESC,
        ASC;

        /**
         * Lowercase form sent as sortOrder.
         */
        val value: String
            get() = when (this) {
                SortOrder.DESC -> "desc"
                SortOrder.ASC -> "asc"
            }
    }

    /**
     * getSortedSubscriptions passes uid as null, and getSubscriptionsByUid passes the given id;
     * every other field is built the same way for both.
     */
    private fun requestSubscriptions(
        uid: String?,
        loadMoreKey: Any?,
        sortKey: SortKey,
        sortOrder: SortOrder,
    ): Single<Pair<List<Podcast>, Any?>> {
        return postSingle("/subscription/list", PodcastListResponse::class.java) {
            putLimit(this)
            put("uid", uid)
            put("loadMoreKey", loadMoreKey)
            put("sortBy", sortKey.value)
            put("sortOrder", sortOrder.value)
        }
            .map { it.toPodcastListPage() }
            .flatMapPodcasts { it.first }
    }

    /**
     * @param loadMoreKey loadMoreKey of last loaded page
     *
     * @return new page
     */
    fun getSubscriptions(loadMoreKey: Any?): Single<Pair<List<Podcast>, Any?>> {
        // Fixed to SUBSCRIBE_DATE with DESC, so the most recently subscribed podcasts come first.
        return getSortedSubscriptions(SortKey.SUBSCRIBE_DATE, SortOrder.DESC, loadMoreKey)
    }

    /**
     * Dismisses the subscription guide for the given podcast.
     */
    fun dismissPodcast(podcast: Podcast): Completable {
        // Uses the overload without a response type, and the dismissal type is fixed to
        // SUBSCRIPTION_GUIDE, so only podcast.pid varies between calls.
        return postCompletable("/dismiss/create") {
            put("id", podcast.pid)
            put("type", "SUBSCRIPTION_GUIDE")
        }
    }

    fun getSubscriptionGuide(pid: String): Single<PodcastSubscribeGuide> {
        return getSingle("/subscription-guide/get-by-pid", PodcastSubscribeGuideResponse::class.java) {
            put("pid", pid)
        }.map { it.toSubscribeGuide() }
    }

    fun getRecommendedPodcast(): Single<RecommendedPodcast> {
        return getSingle("/subscription-guide/get-recommended-podcast", RecommendedPodcastResponse::class.java)
            .map { it.toRecommendedPodcast() }
    }

    /**
     * @param uid user id
     * @param loadMoreKey loadMoreKey of last loaded page
     *
     * @return new page
     */
    fun getSubscriptionsByUid(uid: String, loadMoreKey: Any?): Single<Pair<List<Podcast>, Any?>> {
        // Same fixed sort as getSubscriptions, but scoped to the given uid instead of null.
        return requestSubscriptions(uid, loadMoreKey, SortKey.SUBSCRIBE_DATE, SortOrder.DESC)
    }

    /**
     * @param loadMoreKey loadMoreKey of last loaded page
     *
     * @return new page
     */
    fun getSortedSubscriptions(
        sortKey: SortKey,
        sortOrder: SortOrder,
        loadMoreKey: Any?,
    ): Single<Pair<List<Podcast>, Any?>> {
        return requestSubscriptions(null, loadMoreKey, sortKey, sortOrder)
    }

    enum class SubscriptionStatus {
        ON,
        OFF;

        /**
         * The strings match the constant names, which are the same strings parseSubscriptionStatus
         * accepts.
         */
        val value: String
            get() = when (this) {
                SubscriptionStatus.ON -> "ON"
                SubscriptionStatus.OFF -> "OFF"
            }
    }

    /**
     * Inverse of value by exact, case-sensitive match: null, "on" or any other string gives null
     * rather than a default.
     */
    fun parseSubscriptionStatus(source: String?): SubscriptionStatus? {
        return when (source) {
            "ON" -> SubscriptionStatus.ON
            "OFF" -> SubscriptionStatus.OFF
            else -> null
        }
    }

    fun updateSubscription(
        podcast: Podcast,
        pageNames: Pair<Int, Int>
    ): Single<Podcast> {
        return postSingle("/subscription/update", PodcastResponse::class.java) {
            put("pid", podcast.pid)
            // The mode comes from the podcast object's own subscriptionStatus, not from a separate
            // argument.
            put("mode", podcast.subscriptionStatus)
            putPageNames(pageNames)
        }
            .map { it.pickUpdatedPodcast(podcast) }
            .flatMapPodcasts { listOf(it) }
    }

    private fun PodcastListResponse.toPodcastListPage(): Pair<List<Podcast>, Any?> {
        // orEmpty turns a null data list into an empty one, so a page with no items still carries
        // its loadMoreKey.
        return data.orEmpty() to loadMoreKey
    }

    private fun PodcastResponse.pickUpdatedPodcast(podcast: Podcast): Podcast {
        return data ?: podcast
    }

    private fun PodcastSubscribeGuideResponse.toSubscribeGuide(): PodcastSubscribeGuide {
        return data.throwIfNull()
    }

    private fun RecommendedPodcastResponse.toRecommendedPodcast(): RecommendedPodcast {
        return data.throwIfNull()
    }
}
