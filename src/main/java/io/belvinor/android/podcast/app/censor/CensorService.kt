/*
 * Wraps the censor API so callers get a moderation result for any text as a Single.
 */
package io.belvinor.android.podcast.app.censor

import io.reactivex.Single
import io.belvinor.android.podcast.remote.api.CensorApi
import io.belvinor.android.podcast.remote.model.CensorResult

class CensorService {

  fun checkContent(content: String): Single<CensorResult> =
    CensorApi.createCensor(content)
}
