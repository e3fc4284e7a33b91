/*
 * Lists inbox episodes page by page and removes episodes from the inbox. The list call posts the
 * paging key and limit, runs the parsed response through flatMapEpisodes with an extractor for its
 * episode list, and then turns it into an InboxResult.
 */
package io.belvinor.android.podcast.remote.api

import io.belvinor.android.podcast.remote.api.feed.flatMapEpisodes
import io.belvinor.android.podcast.remote.api.http.postCompletable
import io.belvinor.android.podcast.remote.api.http.postSingle
import io.belvinor.android.podcast.remote.api.http.putLimit
import io.belvinor.android.podcast.remote.model.Episode
import io.belvinor.android.podcast.remote.model.InboxResult
import io.belvinor.android.podcast.remote.response.InboxResponse
import io.belvinor.android.podcast.remote.response.RemoteHttpResponse
import io.reactivex.Completable
import io.reactivex.Single

object InboxApi {

  /**
   * Stateless function object that gives flatMapEpisodes the response's data as the episode list.
   */
  private object InboxEpisodes : (InboxResponse) -> List<Episode> {
    override fun invoke(it: InboxResponse): List<Episode> = it.data
  }

  fun listInbox(loadMoreKey: Any?): Single<InboxResult> {
    return postSingle(url = "/inbox/list", responseType = InboxResponse::class.java) {
      put("loadMoreKey", loadMoreKey)
      putLimit()
    }
      .flatMapEpisodes(InboxEpisodes)
      .map(::toInboxResult)
  }

  private fun toInboxResult(it: InboxResponse): InboxResult {
    // A missing userStats counts as zero subscriptions, so the flag is true only for a count of at
    // least 1; a missing newbieGuideFeatureGroup gives false.
    return InboxResult(
      it.data,
      (it.userStats?.subscriptionCount ?: 0) > 0,
      it.newbieGuideFeatureGroup?.isUserInterest ?: false,
      it.loadMoreKey
    )
  }

  fun removeEpisodes(eids: List<String>): Completable {
    return postCompletable(url = "/inbox/remove", bodyType = RemoteHttpResponse::class.java) {
      // The ids are sent as one list, and an empty list is still posted.
      put("eids", eids)
    }
  }
}
