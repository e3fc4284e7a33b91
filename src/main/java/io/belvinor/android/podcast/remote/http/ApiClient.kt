package io.belvinor.android.podcast.remote.http

import android.content.Context
import app.network.NetworkManager
import h.lib.app.network.client.config.ClientConfigBuilder
import fenrivio.token.TokenProvider
import io.belvinor.android.sdk.ktx.collection.addItems
import k.r
import k.v

object ApiClient {
  fun initialize(
    context: Context,
    beta: Boolean,
    test: Boolean,
    builderBlock: ApiClientConfig.() -> Unit
  ) {
    val endpoint = if (beta) {
      "https://api-beta.podcast-app.example/v1"
    } else {
      "https://api.podcast-app.example/v1"
    }
    // ApiHosts must be filled before the builder below, because "tokenRefreshUrl" reads the
    // lateinit tokenRefreshHost and would throw if it were unset. xyzHost is set only here, not in
    // configureHosts.
    ApiHosts.xyzHost = if (beta) "https://api-beta.podcast-app.example/" else "https://api.podcast-app.example/"
    ApiHosts.configureHosts(beta, test)
    // builderBlock runs before RequestHeaders.headers is read, so changes made through
    // configureOkHttp reach the headers passed to the builder.
    val config = ApiClientConfig().apply(builderBlock)

    val clientConfig = ClientConfigBuilder().endpoint(endpoint)
      .headers(RequestHeaders.headers)
      .withAuth(context, tokenProvider = TokenProvider(
        "x-jike-access-token",
        "x-jike-refresh-token",
        "app_auth_tokens.refresh".tokenRefreshUrl
      ), refreshListener = {
        NetworkManager.resetDefaultClient()
        config.refreshListener?.invoke()
      })
      .okConfig {
        config.interceptors.forEach { b(it) }
        config.callFactory?.let { i(it) }
        this
      }
      .dynamicGlobals { headers, _ ->
        val headersProvider = config.headersProvider
        if (headersProvider != null) {
          // Read on each call, so a provider set later still applies. A null provider or a null
          // map adds nothing.
          headersProvider.invoke()?.let { headers.addParams(it) }
        }
      }
      .hostHeaders(context, HostWhitelist.hosts.toList()).build()
    NetworkManager.initClientConfig(clientConfig)
    NetworkManager.getCleanClient().setClientConfig()
  }


  /**
   * The properties have private setters and are filled only through the functions below.
   */
  class ApiClientConfig {
    val interceptors = mutableListOf<v>()
    var refreshListener: (() -> Unit)? = null
      private set
    var headersProvider: (() -> Map<String, String>?)? = null
      private set
    var callFactory: r.c_2? = null
      private set

    fun headersProvider(block: () -> Map<String, String>?) {
      headersProvider = block
    }

    fun configureOkHttp(block: HeadersBuilder.() -> Unit) {
      RequestHeaders.configure(block)
    }

    fun refreshListener(listener: () -> Unit) {
      refreshListener = listener
    }

    fun addInterceptors(vararg items: v) {
      interceptors.addItems(items.asList().toList())
    }

    fun callFactory(factory: r.c_2) {
      callFactory = factory
    }
  }
}
