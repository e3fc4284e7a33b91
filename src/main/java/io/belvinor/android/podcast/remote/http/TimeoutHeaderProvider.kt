/*
 * A flag decides whether getHeaders returns one fixed timeout header or an empty map.
 */
package io.belvinor.android.podcast.remote.http

object TimeoutHeaderProvider {

  private var accessTokenTimeoutEnabled = false

  /**
   * Builds a new map on every call.
   */
  fun getHeaders(): Map<String, String> {
    val headers = mutableMapOf<String, String>()
    if (accessTokenTimeoutEnabled) {
      headers["x-jike-access-token-timeout"] = "5"
    }
    return headers
  }

  fun setAccessTokenTimeout(enabled: Boolean) {
    accessTokenTimeoutEnabled = enabled
  }
}
