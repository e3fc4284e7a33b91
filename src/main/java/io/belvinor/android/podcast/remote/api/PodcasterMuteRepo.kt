/*
 * Posts a mute request to /podcaster-mute/create with the podcaster id, target user id and comment
 * id as body fields, and returns a Completable.
 */
package io.belvinor.android.podcast.remote.api

import io.belvinor.android.podcast.remote.api.http.postCompletable
import io.reactivex.Completable

object PodcasterMuteRepo {

    fun mutePodcaster(pid: String, targetUid: String, commentId: String): Completable {
        val endPoint = "/podcaster-mute/create"
        return postCompletable(endPoint) {
            put("pid", pid)
            put("targetUid", targetUid)
            put("commentId", commentId)
        }
    }

}
