/*
 * Wraps two clap endpoints. One posts a clap for an episode id at a timestamp within a duration,
 * along with page names. The other fetches clap data for an id and duration, then reduces it to a
 * pair of integer lists. Both build their request bodies inside the lambda given to the HTTP
 * helpers.
 */
package io.belvinor.android.podcast.remote.api

import io.belvinor.android.podcast.remote.api.http.postCompletable
import io.belvinor.android.podcast.remote.api.http.postSingle
import io.belvinor.android.podcast.remote.pagestats.putPageNames
import io.belvinor.android.podcast.remote.model.ClapData
import io.belvinor.android.podcast.remote.response.ClapDataResponse
import io.belvinor.android.podcast.remote.response.RemoteHttpResponse
import io.reactivex.Completable
import io.reactivex.Single

object ClapApi {

    private fun extractClapData(it: ClapDataResponse) = it.data

    /**
     * Pairs the per-column counts with the indices of the user's own claps and drops negative
     * indices. For example, myClaps indices [3, -1, 7] become [3, 7], while column counts keep
     * their order and length.
     */
    private fun toClapCounts(it: ClapData): Pair<List<Int>, List<Int>> {
        return it.clapColumns.map { it.count } to
                it.myClaps.map { it.index }.filter { it > -1 }
    }

    fun createClap(
        eid: String,
        timestamp: Long,
        duration: Long,
        pageNames: Pair<Int, Int>,
    ): Completable {
        return postCompletable(
            "/clap/create",
            RemoteHttpResponse::class.java,
        ) {
            put("eid", eid)
            put("duration", duration)
            put("timestamp", timestamp)
            putPageNames(pageNames)
        }
    }

    fun getClaps(eid: String, duration: Long): Single<Pair<List<Int>, List<Int>>> {
        return postSingle(
            "/clap/list",
            ClapDataResponse::class.java,
        ) {
            put("eid", eid)
            put("duration", duration)
        }.map { extractClapData(it) }
            .map { toClapCounts(it) }
    }
}
