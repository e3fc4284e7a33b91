/*
 * Posts to the flash screen list endpoint and wraps only the usable screens from the response in a
 * FlashScreenData.
 */
package io.belvinor.android.podcast.remote.api

import io.belvinor.android.podcast.remote.api.http.postSingle
import io.belvinor.android.podcast.remote.model.result.FlashScreenData
import io.belvinor.android.podcast.remote.response.FlashScreenResponse
import io.reactivex.Single

object FlashScreenApi {

  fun listFlashScreens(): Single<FlashScreenData> {
    return postSingle(url = "/flash-screen/list", responseType = FlashScreenResponse::class.java)
      .map(::filterValidScreens)
  }

  // keeps only screens that have both an id and a picture url
  private fun filterValidScreens(it: FlashScreenResponse): FlashScreenData {
    // A null picUrl counts as length 0, so a screen with id "a" and picUrl null is dropped, and so
    // is a screen with an empty id.
    return FlashScreenData(it.data.filter { s ->
      !s.id.isNullOrEmpty() && (s.picUrl?.length ?: 0) > 0
    })
  }
}
