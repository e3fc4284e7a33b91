/*
 * Adds an "s" query parameter to a URL string. Its value is Base64 of a small JSON object holding
 * the current account token.
 */
package io.belvinor.android.podcast.sso.share2

import android.net.Uri
import android.util.Base64
import network.service.ServiceLocator

// Base64.NO_WRAP or Base64.URL_SAFE -> 10
fun String.withShareParam(): String {
  val sJson = "{\"u\":\"${ServiceLocator.account.getToken()}\"}"
  val sQuery = Base64.encodeToString(sJson.toByteArray(), 10)
  return Uri.parse(this).buildUpon().appendQueryParameter("s", sQuery).build().toString()
}
