/*
 * Follows or unfollows a user through one endpoint, posting the user id, the wanted relation and
 * the page names.
 */
package io.belvinor.android.podcast.remote.api

import io.belvinor.android.podcast.remote.api.http.postCompletable
import io.belvinor.android.podcast.remote.pagestats.putPageNames
import io.belvinor.android.podcast.remote.response.RemoteHttpResponse
import io.reactivex.Completable

object UserRelationApi {

  fun updateRelation(
    uid: String,
    following: Boolean,
    pageNames: Pair<Int, Int>
  ): Completable =
    postCompletable(
      url = "/user-relation/update",
      bodyType = RemoteHttpResponse::class.java
    ) {
      put("uid", uid)
      // true sends "FOLLOWING" and false sends "STRANGE", so unfollowing is the same call with
      // following set to false.
      put("relation", if (following) "FOLLOWING" else "STRANGE")
      putPageNames(pageNames)
    }
}
