/*
 * Posts a share record for an item id and type string, giving the caller a Completable with no
 * result value.
 */
package io.belvinor.android.podcast.remote.api

import io.belvinor.android.podcast.remote.api.http.postCompletable
import io.belvinor.android.podcast.remote.response.RemoteHttpResponse
import io.reactivex.Completable

object ShareApi {

  fun createShare(id: String, type: String): Completable =
    postCompletable(url = "/share/create", bodyType = RemoteHttpResponse::class.java) {
      put("id", id)
      put("type", type)
    }
}
