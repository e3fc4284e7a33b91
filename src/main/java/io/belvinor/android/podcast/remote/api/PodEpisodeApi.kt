/*
 * Fetches episode lists for a podcast id in one of two ways: page by page with a continuation key
 * and optional sort order, or by a set of labels. Each response's episode list passes through
 * flatMapEpisodes before being wrapped in a PodEpiListResult.
 */
package io.belvinor.android.podcast.remote.api

import io.belvinor.android.podcast.remote.api.feed.flatMapEpisodes
import io.belvinor.android.podcast.remote.api.http.postSingle
import io.belvinor.android.podcast.remote.api.http.putLimit
import io.belvinor.android.podcast.remote.model.result.PodEpiListResult
import io.belvinor.android.podcast.remote.response.PodEpiResponse
import io.reactivex.Single

object PodEpisodeApi {

    private fun toEpisodeListResult(it: PodEpiResponse) = PodEpiListResult(
        it.data,
        it.loadMoreKey,
    )

    /**
     * Passes null as the load-more key, so a label-filtered result never carries a continuation
     * key, unlike toEpisodeListResult.
     */
    private fun toFilteredEpisodeListResult(it: PodEpiResponse) = PodEpiListResult(
        it.data,
        null,
    )

    fun getEpisodes(
        pid: String,
        loadMoreKey: Any?,
        descending: Boolean?,
    ): Single<PodEpiListResult> {
        return postSingle(
            "/episode/list",
            PodEpiResponse::class.java,
        ) {
            put("pid", pid)
            // The key is put as given, even when null.
            put("loadMoreKey", loadMoreKey)
            // When descending is null, no order field is added. True sends desc and false sends
            // asc.
            descending?.let { put("order", if (it) "desc" else "asc") }
            putLimit()
        }
            .flatMapEpisodes { it.data }
            .map { toEpisodeListResult(it) }
    }

    fun getEpisodesByFilter(
        pid: String,
        labels: List<String>,
    ): Single<PodEpiListResult> {
        return postSingle(
            "/episode/list-by-filter",
            PodEpiResponse::class.java,
        ) {
            put("pid", pid)
            put("labels", labels)
            putLimit()
        }
            .flatMapEpisodes { it.data }
            .map { toFilteredEpisodeListResult(it) }
    }
}
