package io.belvinor.android.podcast.remote.http

import android.net.Uri

/**
 * The backend host names resolved through the HTTP DNS. Empty while ApiHosts.serverOverride is
 * set, so a run against the local server makes no HTTP DNS lookup.
 */
object HostWhitelist {

  @JvmStatic
  fun getHosts(): List<String> {
      if (ApiHosts.serverOverride != null) return emptyList()
      return listOf(
        "https://api.podcast-app.example/",
        ApiHosts.xyzHost,
        ApiHosts.beehiveHost,
        ApiHosts.tokenRefreshHost,
        ApiHosts.h5Host,
        ApiHosts.wwwHost,
      ).mapNotNull { Uri.parse(it).host }.distinct()
  }
}
