/*
 * Wraps mileage and play-tracking endpoints on the shared http helpers. Each function names a
 * path, fills the body in a lambda and maps the typed response to what callers need. Paging
 * returns items with a loadMoreKey that the caller sends back for the next page. No state is held.
 */
package io.belvinor.android.podcast.remote.api

import io.belvinor.android.podcast.remote.api.http.getSingle
import io.belvinor.android.podcast.remote.api.http.postCompletable
import io.belvinor.android.podcast.remote.api.http.postSingle
import io.belvinor.android.podcast.remote.model.Mileage
import io.belvinor.android.podcast.remote.model.MileageTotalData
import io.belvinor.android.podcast.remote.response.MileageListResponse
import io.belvinor.android.podcast.remote.response.MileageTotalDataResponse
import io.belvinor.android.podcast.remote.response.RemoteHttpResponse
import io.reactivex.Single

@Suppress("unused")
object MileageApi {

    /**
     * A null data field throws here, so the mapped Single fails with an error instead of emitting
     * null.
     */
    private val MileageTotalDataResponse.totalData
        get() = data ?: throw IllegalStateException("mileage total data is null")

    /**
     * First is the page of items, second the key to pass to the next listMileage call.
     */
    private val MileageListResponse.mileagePage
        get() = Pair<List<Mileage>, Any?>(data, loadMoreKey)

    fun fetchTotalMileage(): Single<MileageTotalData> =
        getSingle("/mileage/get", MileageTotalDataResponse::class.java).map { it.totalData }

    fun listMileage(sevenDays: Boolean, loadMoreKey: Any?) =
        postSingle("/mileage/list", MileageListResponse::class.java) {
            // True ranks the last seven days, false the all-time total.
            put("rank", if (sevenDays) "LAST_SEVEN_DAYS" else "TOTAL")
            put("loadMoreKey", loadMoreKey)
        }.map { it.mileagePage }

    fun recordEpisodePlayed(eid: String) =
        postCompletable("/episode-played/create") { put("eid", eid) }

    fun finishEpisode(eid: String) =
        postCompletable("/episode-finished/create") { put("eid", eid)}

    fun updateMileage(mileages: List<MileageRecord>) =
        postCompletable("/mileage/update", RemoteHttpResponse::class.java) {
            put("tracking", mileages.map { it.toMap() })
        }

    class MileageRecord(
        private val eid: String,
        private val pid: String,
        private val startTimestamp: Long,
        private val endTimestamp: Long,
        private val isTrial: Boolean?
    ) {
        /**
         * A null isTrial leaves the key out, so the map has four entries; true or false adds a
         * fifth.
         */
        fun toMap(): Map<String, Any> =
            mutableMapOf<String, Any>(
                "eid" to eid,
                "pid" to pid,
                "startPlayingTimestamp" to startTimestamp,
                "endPlayingTimestamp" to endTimestamp
            ).also { m ->
                isTrial?.let { m.put("isTrial", it) }
            }
    }
}
