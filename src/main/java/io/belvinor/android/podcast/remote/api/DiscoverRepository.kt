/*
 * Fetches the discovery collection list and emits its data, which passes through throwIfNull
 * first; list is an alias for fetchRecommendations.
 */
package io.belvinor.android.podcast.remote.api

import io.belvinor.android.podcast.remote.api.http.postSingle
import io.belvinor.android.podcast.remote.api.http.throwIfNull
import io.belvinor.android.podcast.remote.gson.DisRecomType
import io.belvinor.android.podcast.remote.response.DiscoverRecommendResponse
import io.reactivex.Single

object DiscoverRepository {

  fun fetchRecommendations(): Single<List<DisRecomType>> =
    postSingle("/discovery-collection/list", DiscoverRecommendResponse::class.java)
      .map { it.data.throwIfNull() }

  // The name DisRecomApi callers use.
  fun list() = fetchRecommendations()
}
