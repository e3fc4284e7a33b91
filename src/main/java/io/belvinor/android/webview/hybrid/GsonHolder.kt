/*
 * A single shared Gson that HybridBridge uses to write outgoing actions and parse incoming ones.
 */
package io.belvinor.android.webview.hybrid

import com.google.gson.Gson

object GsonHolder {
  val gson = Gson()
}
