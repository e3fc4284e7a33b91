/*
 * Posts text to the censor-creation endpoint and maps the parsed response to a CensorResult
 * through throwIfNull on its data field. The source field is fixed to SCAN, so every request from
 * here carries the same tag.
 */
package io.belvinor.android.podcast.remote.api

import io.belvinor.android.podcast.remote.api.http.postSingle
import io.belvinor.android.podcast.remote.api.http.throwIfNull
import io.belvinor.android.podcast.remote.model.CensorResult
import io.belvinor.android.podcast.remote.response.CensorResultResponse
import io.reactivex.Single

object CensorApi {

    private fun extractCensorResult(it: CensorResultResponse) = it.data.throwIfNull()

    fun createCensor(
        content: String,
    ): Single<CensorResult> {
        return postSingle(
            "/censor/create",
            CensorResultResponse::class.java,
        ) {
            put("content", content)
            put("from", "SCAN")
        }.map { extractCensorResult(it) }
    }
}
