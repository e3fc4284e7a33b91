/*
 * Posts a like or unlike of one target to the like-update endpoint as a Completable. The pair of
 * page-name ints is written into the same request body by putPageNames.
 */
package io.belvinor.android.podcast.remote.api

import io.belvinor.android.podcast.remote.api.http.postCompletable
import io.belvinor.android.podcast.remote.model.IdType
import io.belvinor.android.podcast.remote.pagestats.putPageNames
import io.belvinor.android.podcast.remote.response.RemoteHttpResponse
import io.reactivex.Completable

object LikeApi {

    fun updateLike(idType: IdType, liked: Boolean, pageNames: Pair<Int, Int>): Completable {
        return postCompletable("/like/update", RemoteHttpResponse::class.java) {
            put("target", idType)
            put("liked", liked)
            putPageNames(pageNames)
        }
    }
}
