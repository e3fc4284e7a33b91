/*
 * Adds a header to each request passing through this OkHttp interceptor. The header value is
 * IdentityManager.getIds() serialized as a JSON object string, rebuilt on every call, and the
 * modified request then continues down the chain.
 */
package io.belvinor.android.tracking.identity.interceptor

import io.belvinor.android.tracking.identity.IdentityManager
import okhttp3.Interceptor
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException

/**
 * The header name is fixed in the companion object, and the value is recomputed for each request
 * so it reflects the current ids.
 */
class IdentityInterceptor : Interceptor {

  @Throws(IOException::class)
  override fun intercept(chain: Interceptor.Chain): Response {
    val properties = JSONObject(IdentityManager.getIds()).toString()
    val request = chain.request()
        .newBuilder()
        .addHeader(HEAD_PROPERTIES, properties)
        .build()
    return chain.proceed(request)
  }

  companion object {

    private const val HEAD_PROPERTIES = "x-jike-device-properties"
  }
}
