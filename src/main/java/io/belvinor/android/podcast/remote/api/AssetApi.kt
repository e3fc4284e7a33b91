/*
 * Pages through the asset list: each POST sends the caller's load-more key and a limit, and the
 * reply becomes a page of items paired with the key for the next request.
 */
package io.belvinor.android.podcast.remote.api

import io.belvinor.android.podcast.remote.api.http.postSingle
import io.belvinor.android.podcast.remote.api.http.putLimit
import io.belvinor.android.podcast.remote.gson.RemoteItem
import io.belvinor.android.podcast.remote.response.TypeDataListResponse
import io.reactivex.Single
import okhttp3.internal.toImmutableList

object AssetApi {

  /**
   * The second value is the key a caller passes back to listAssets for the next page.
   */
  private fun TypeDataListResponse.toAssetPage(): Pair<List<RemoteItem>, Any?> {
    return data.toImmutableList() to loadMoreKey
  }

  fun listAssets(loadMoreKey: Any?): Single<Pair<List<RemoteItem>, Any?>> {
    return postSingle<TypeDataListResponse>("/asset/list") {
      put("loadMoreKey", loadMoreKey)
      putLimit()
    }.map { it.toAssetPage() }
  }
}
