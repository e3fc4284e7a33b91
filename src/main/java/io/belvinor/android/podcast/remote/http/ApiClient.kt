/*
 * Sets up the shared network client. It chooses production or beta hosts and lets the caller fill
 * an ApiClientConfig through builderBlock. It then passes the endpoint, global headers, token
 * handling, OkHttp additions and per-request headers to ClientConfig.Builder, and hands the built
 * config to NetworkManager. The builder's lambdas capture that config object, so its refresh
 * listener and headers provider are read from it when those lambdas run.
 */
package io.belvinor.android.podcast.remote.http

import android.content.Context
import app.network.NetworkManager
import app.network.config.ClientConfig
import fenrivio.token.TokenProvider
import okhttp3.EventListener
import okhttp3.Interceptor

object ApiClient {
  fun construct(
    context: Context,
    beta: Boolean,
    test: Boolean,
    builderBlock: ApiClientConfig.() -> Unit
  ) {
    // With no override, each host string already ends in a slash, so the beta case gives the beta
    // host followed directly by v1.
    val endpoint = if (beta) {
      "https://api-beta.podcast-app.example/"
    } else {
      "https://api.podcast-app.example/"
    }.let(ApiHosts::host) + "v1"
    ApiHosts.xyzHost = ApiHosts.host(if (beta) "https://api-beta.podcast-app.example/" else "https://api.podcast-app.example/")
    // Sets tokenRefreshHost, which tokenRefreshUrl reads inside the builder chain below, so this
    // call must come before it.
    ApiHosts.configureHosts(beta, test)
    // builderBlock runs before RequestHeaders.headers is read, so changes made through
    // configGlobalHeaders reach the headers passed to the builder.
    val config = ApiClientConfig().apply(builderBlock)

    val clientConfig = ClientConfig.Builder().endpoint(endpoint)
      .headers(RequestHeaders.headers)
      .withAuth(context, ifToken = TokenProvider(
        "x-jike-access-token",
        "x-jike-refresh-token",
        "app_auth_tokens.refresh".tokenRefreshUrl
      ), onAuthFailed = {
        NetworkManager.resetDefaultClient()
        config.refreshListener?.invoke()
      })
      .configureOkHttp {
        // Added as network interceptors, in the order they were added to the config.
        config.interceptors.forEach { interceptor -> it.addNetworkInterceptor(interceptor) }
        config.callFactory?.let { factory -> it.eventListenerFactory(factory) }
        it
      }
      .dynamicGlobals { headers, _ ->
        val headersProvider = config.headersProvider
        if (headersProvider != null) {
          // A null map from the provider adds nothing to the request.
          headersProvider.invoke()?.let { headers.addParams(it) }
        }
      }
      .hostHeaders(context, HostWhitelist.getHosts().toSet()).build()
    NetworkManager.initClientConfig(clientConfig)
    NetworkManager.getCleanClient().setClientConfig()
  }


  /**
   * The JvmName names keep these setters from clashing on the JVM with the generated setters of
   * the matching properties.
   */
  class ApiClientConfig {
    val interceptors = mutableListOf<Interceptor>()
    var refreshListener: (() -> Unit)? = null
      private set
    var headersProvider: (() -> Map<String, String>?)? = null
      private set
    var callFactory: EventListener.Factory? = null
      private set

    @JvmName("configureHeadersProvider")
    fun setHeadersProvider(block: () -> Map<String, String>?) {
      headersProvider = block
    }

    /**
     * Changes RequestHeaders rather than this config, so the effect is global.
     */
    fun configGlobalHeaders(block: HeadersBuilder.() -> Unit) {
      RequestHeaders.configure(block)
    }

    @JvmName("configureRefreshListener")
    fun setRefreshListener(listener: () -> Unit) {
      refreshListener = listener
    }

    /**
     * Null entries are dropped.
     */
    fun addInterceptors(vararg items: Interceptor?) {
      interceptors.addAll(items.filterNotNull())
    }

    @JvmName("configureCallFactory")
    fun setCallFactory(factory: EventListener.Factory) {
      callFactory = factory
    }
  }
}
