/*
 * Gives NetworkService the global request headers plus one credential header from NetworkManager.
 */
package io.belvinor.android.podcast.remote.http

import app.network.NetworkManager
import network.service.api.NetworkService

class DefaultHeaderProvider : NetworkService {
  override fun getHeaders(): Map<String, String> {
    val requestHeaders = mutableMapOf<String, String>()
    requestHeaders.putAll(RequestHeaders.headers)
    val tokens = NetworkManager.credentials
    // The pair is header name then value, and it replaces any global header with that name.
    requestHeaders[tokens.first] = tokens.second
    return requestHeaders
  }

  override fun refreshHeaders() {
    NetworkManager.resetDefaultClient()
  }
}
