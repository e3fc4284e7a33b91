/*
 * Loads paged played or finished episode history. Both public calls share one POST body and differ
 * only in endpoint, and each returns the page's episodes paired with the key for the next page.
 */
package io.belvinor.android.podcast.remote.api

import io.belvinor.android.podcast.remote.api.http.postSingle
import io.belvinor.android.podcast.remote.api.http.putLimit
import io.belvinor.android.podcast.remote.model.HistoryEpisode
import io.belvinor.android.podcast.remote.response.EpisodeHistoryResponse
import io.reactivex.Single

object HistoryApi {

  fun listPlayedHistory(
    loadMoreKey: Any?
  ): Single<Pair<List<HistoryEpisode>, Any?>> =
    loadHistory("/episode-played/list-history", loadMoreKey)

  fun listFinishedHistory(
    loadMoreKey: Any?
  ): Single<Pair<List<HistoryEpisode>, Any?>> =
    loadHistory("/episode-finished/list-history", loadMoreKey)

  private fun loadHistory(
    url: String,
    loadMoreKey: Any?
  ): Single<Pair<List<HistoryEpisode>, Any?>> =
    postSingle(url = url, responseType = EpisodeHistoryResponse::class.java) {
      // The key is put into the body even when null; to keep paging, pass back the second element
      // of the previous result.
      put("loadMoreKey", loadMoreKey)
      putLimit()
    }
      .map(::toHistoryResult)

  private fun toHistoryResult(it: EpisodeHistoryResponse) =
    it.data to it.loadMoreKey
}
