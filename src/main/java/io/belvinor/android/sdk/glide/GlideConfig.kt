package io.belvinor.android.sdk.glide

import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.h_2
import k.e_2

object GlideConfig {

  private var requestOptions: h_2 = h_2()

  private var engineBuilder: e_2.a? = null

  /**
   * load runs this on every request before the per-call builder, so per-call settings are applied
   * after it.
   */
  private var defaultBuilder: ((RequestBuilder<*>) -> Unit)? = null


  fun getRequestOptions(): h_2 {
    return requestOptions
  }


  fun getEngineBuilder(): e_2.a? {
    return engineBuilder
  }

  fun getDefaultBuilder(): ((RequestBuilder<*>) -> Unit)? {
    return defaultBuilder
  }

  fun setDefaultBuilder(defaultBuilder: (RequestBuilder<*>) -> Unit) {
    this.defaultBuilder = defaultBuilder
  }
}
