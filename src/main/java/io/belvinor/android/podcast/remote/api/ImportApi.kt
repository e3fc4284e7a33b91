/*
 * Sends a list of feed URLs to the import-creation endpoint in one POST, and the caller sees only
 * completion or failure.
 */
package io.belvinor.android.podcast.remote.api

import io.belvinor.android.podcast.remote.api.http.postCompletable
import io.belvinor.android.podcast.remote.response.RemoteHttpResponse
import io.reactivex.Completable

object ImportApi {

    fun createImport(feedUrls: List<String>): Completable {
        return postCompletable("/import/create", RemoteHttpResponse::class.java) {
            put("feedUrls", feedUrls)
        }
    }
}
