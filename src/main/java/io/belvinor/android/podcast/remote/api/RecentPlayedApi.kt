/*
 * Posts a uid and returns up to three recently played episodes, paired with the response's
 * isRecentPlayedHidden flag. list is a second name for fetchRecentPlayed.
 */
package io.belvinor.android.podcast.remote.api

import io.belvinor.android.podcast.remote.api.http.postSingle
import io.belvinor.android.podcast.remote.model.Episode
import io.belvinor.android.podcast.remote.response.EpisodePlayedResponse
import io.reactivex.Single
import kotlin.math.min

object RecentPlayedApi {
    fun fetchRecentPlayed(uid: String): Single<Pair<List<Episode>, Boolean>> {
        return postSingle(
            url = "/episode-played/list",
            resClz = EpisodePlayedResponse::class.java,
            params = { put("uid", uid) }
        ).map {
            // min caps the slice: five items give the first three, two give both, and none gives
            // an empty list.
            return@map it.data.subList(0, min(3, it.data.size)) to it.isRecentPlayedHidden
        }
    }

    // The name PlayedEpiApi callers use.
    fun list(uid: String) = fetchRecentPlayed(uid)
}
