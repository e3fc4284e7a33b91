/*
 * Fetches bulletins either by id or by pid through two GET endpoints that share one response type.
 * Each response carries at most one Bulletin, which is wrapped into a list of zero or one item.
 * Any error turns into an empty list, so neither Single fails.
 */
package io.belvinor.android.podcast.remote.api

import io.belvinor.android.podcast.remote.api.http.getSingle
import io.belvinor.android.podcast.remote.model.Bulletin
import io.belvinor.android.podcast.remote.response.BulletinResponse
import io.reactivex.Single

object BulletinApi {
    fun getBulletins(id: String): Single<List<Bulletin>> {
        return getSingle(
                url = "/podcast-bulletin/get",
                resClz = BulletinResponse::class.java,
                params = {
                    put("id", id)
                }
        ).map {
            // A response whose data is null gives an empty list, and a present one gives a
            // one-item list.
            listOfNotNull(it.data)
        }.onErrorReturn {
            // Errors from the request or from the mapping above become an empty list instead of
            // reaching the caller.
            return@onErrorReturn emptyList()
        }
    }

    fun getBulletinsByPid(pid: String): Single<List<Bulletin>> {
        return getSingle(
                url = "/podcast-bulletin/get-by-pid",
                resClz = BulletinResponse::class.java,
                params = {
                    put("pid", pid)
                }
        ).map {
            listOfNotNull(it.data)
        }.onErrorReturn {
            return@onErrorReturn emptyList()
        }
    }
}
