/*
 * Sends input under the key text to /entity/parse and emits the result's data.
 */
package io.belvinor.android.podcast.remote.api

import io.belvinor.android.podcast.remote.api.http.postSingle
import io.belvinor.android.podcast.remote.api.http.throwIfNull
import io.belvinor.android.podcast.remote.model.EntityParseResult
import io.belvinor.android.podcast.remote.response.EntityParseResultResponse
import io.reactivex.Single

object EntityParseRepository {

  fun parse(input: String): Single<EntityParseResult> =
    postSingle("/entity/parse", EntityParseResultResponse::class.java) {
      put("text", input)
    }
      .map { it.data.throwIfNull() }
      .onErrorReturn { EntityParseResult.NULL }
}
