/*
 * Holds process-wide Glide settings; the load helpers apply defaultBuilder to each request before
 * the caller's builder. requestOptions and engineBuilder have no setter, so they stay a fresh
 * RequestOptions and null.
 */
package io.belvinor.android.sdk.glide

import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.RequestOptions
import okhttp3.Call

object GlideConfig {

  private var requestOptions: RequestOptions = RequestOptions()

  private var engineBuilder: Call.Factory? = null

  private var defaultBuilder: ((RequestBuilder<*>) -> Unit)? = null


  fun getRequestOptions(): RequestOptions {
    return requestOptions
  }


  fun getEngineBuilder(): Call.Factory? {
    return engineBuilder
  }

  fun getDefaultBuilder(): ((RequestBuilder<*>) -> Unit)? {
    return defaultBuilder
  }

  fun setDefaultBuilder(defaultBuilder: (RequestBuilder<*>) -> Unit) {
    this.defaultBuilder = defaultBuilder
  }
}
