/*
 * Remembers the last registered push vendor so that unregister can remove it. Both calls subscribe
 * at once and return without waiting.
 */
package io.belvinor.android.podcast.remote.api

import android.util.Log
import io.belvinor.android.podcast.remote.api.http.postCompletable
import io.belvinor.android.podcast.remote.response.RemoteHttpResponse

object PushTokenRepository {
  private var vendor: String? = null

  fun register(vendor: String, token: String) {
    // Qualified because the parameter shadows the field.
    PushTokenRepository.vendor = vendor
    Log.d("pushToken", "push vendor: $vendor")
    postCompletable("/push-token/create", RemoteHttpResponse::class.java) {
      put("vendor", vendor)
      put("token", token)
    }.subscribe()
  }

  fun unregister(doFinally: () -> Unit) {
    // 没有已注册的 vendor 时直接回调
    vendor?.also {
      postCompletable("/push-token/remove", RemoteHttpResponse::class.java) {
        put("vendor", it)
      }.doFinally {
        doFinally.invoke()
      }.subscribe()
      // Cleared as soon as the request is subscribed, not when it finishes; doFinally still runs
      // the callback after success or error.
      vendor = null
    } ?: doFinally.invoke()
  }
}
