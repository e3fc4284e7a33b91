/*
 * Wraps the /pick endpoints as Rx calls: create, detect emotion, fetch, list and remove picks.
 * Each call fills its request parameters in a map block. The reply is then turned into plain
 * values by the private extension functions near the end. The list calls return pairs whose second
 * element is paging data. For history that is a load-more key to send back, for recent picks a
 * total count, and for recommended picks always null. The get, listRecent and listRecommend
 * functions only delegate to the longer-named calls.
 */
package io.belvinor.android.podcast.remote.api

import io.reactivex.Completable
import io.reactivex.Single
import io.belvinor.android.podcast.remote.api.http.getSingleDefault
import io.belvinor.android.podcast.remote.api.http.postCompletableDefault
import io.belvinor.android.podcast.remote.api.http.postSingleDefault
import io.belvinor.android.podcast.remote.api.http.putLimit
import io.belvinor.android.podcast.remote.api.http.throwIfNull
import io.belvinor.android.podcast.remote.model.Pick
import io.belvinor.android.podcast.remote.model.PickStory
import io.belvinor.android.podcast.remote.model.RecommendedPick
import io.belvinor.android.podcast.remote.model.User
import io.belvinor.android.podcast.remote.response.PersonalPickListResponse
import io.belvinor.android.podcast.remote.response.PickDetectEmotionResponse
import io.belvinor.android.podcast.remote.response.PickListResponse
import io.belvinor.android.podcast.remote.response.PickResponse
import io.belvinor.android.podcast.remote.response.RecommendedPickListResponse

object PickApi {

  fun createPick(
    eid: String,
    story: PickStory
  ): Completable {
    return postCompletableDefault("/pick/create") {
      put("eid", eid)
      put("story", story)
    }
  }

  /**
   * Sends the same eid and story fields as createPick, but returns the PickStory found in the
   * reply's data; a reply without data fails through extractStory.
   */
  fun detectEmotion(
    eid: String,
    story: PickStory
  ): Single<PickStory> {
    return postSingleDefault(
      "/pick/detect-emotion", PickDetectEmotionResponse::class.java
    ) {
      put("eid", eid)
      put("story", story)
    }.map { it.extractStory() }
  }

  fun getPick(id: String): Single<Pair<Pick, List<User>>> {
    return getSingleDefault("/pick/get", PickResponse::class.java) {
      put("id", id)
    }.map { it.toPickWithLikers() }
  }

  /**
   * To fetch the next page, pass the second element of the previous result as loadMoreKey; the
   * value is sent unchanged, null included.
   */
  fun listHistoryPicks(
    uid: String,
    loadMoreKey: Any?
  ): Single<Pair<List<Pick>, Any?>> {
    return postSingleDefault("/pick/list-history", PickListResponse::class.java) {
      put("uid", uid)
      put("loadMoreKey", loadMoreKey)
      putLimit()
    }.map { it.toPickListWithLoadMore() }
  }

  fun listRecentPicks(uid: String): Single<Pair<List<Pick>, Int>> {
    return postSingleDefault("/pick/list-recent", PersonalPickListResponse::class.java) {
      put("uid", uid)
      putLimit()
    }.map { it.toPersonalPickList() }
  }

  fun listRecommendedPicks(): Single<Pair<List<RecommendedPick>, Any?>> {
    return postSingleDefault("/pick/list-recommend", RecommendedPickListResponse::class.java) {
      putLimit()
    }.map { it.toRecommendedPickList() }
  }

  fun removePick(pickId: String): Completable {
    return postCompletableDefault("/pick/remove") {
      put("id", pickId)
    }
  }

  private fun PickDetectEmotionResponse.extractStory(): PickStory {
    return data.throwIfNull()
  }

  private fun PickResponse.toPickWithLikers(): Pair<Pick, List<User>> {
    // A missing pick fails, while missing likers become an empty list, so the pick still shows
    // when nobody liked it.
    return data.throwIfNull() to recentLikers.orEmpty()
  }

  private fun PickListResponse.toPickListWithLoadMore(): Pair<List<Pick>, Any?> {
    // The key is handed back exactly as the server returned it, to be fed into the next
    // listHistoryPicks call.
    return data to loadMoreKey
  }

  private fun PersonalPickListResponse.toPersonalPickList(): Pair<List<Pick>, Int> {
    // A missing total becomes 0, so callers always get a count.
    return data to (total ?: 0)
  }

  private fun RecommendedPickListResponse.toRecommendedPickList(): Pair<List<RecommendedPick>, Any?> {
    // Recommended picks carry no load-more key. The second element is always null, which keeps the
    // same pair shape as the history list.
    return data to null
  }

  // The names the pick pages call.
  fun get(id: String) = getPick(id)

  /**
   * Each alias only forwards to the matching full-named call.
   */
  fun listRecent(uid: String) = listRecentPicks(uid)

  fun listRecommend() = listRecommendedPicks()
}
