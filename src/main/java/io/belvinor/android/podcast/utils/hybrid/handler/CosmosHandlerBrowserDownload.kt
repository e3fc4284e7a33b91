/*
 * Handles a web-page action by reading a url from its payload and opening it with a system app
 * chooser, using the given view only for its context.
 */
package io.belvinor.android.podcast.utils.hybrid.handler

import android.view.View
import androidx.annotation.Keep
import io.belvinor.android.podcast.remote.gson.convertObject
import io.belvinor.android.podcast.utils.format.BrowserUtils
import io.belvinor.android.webview.hybrid.method.HybridAction
import io.belvinor.android.webview.hybrid.method.HybridHost
import io.belvinor.android.webview.hybrid.method.HybridMethod

class CosmosHandlerBrowserDownload(
    host: HybridHost,
    private val view: View
) : HybridMethod(host) {

  /**
   * If convertObject returns null for the payload, no UrlInfo is built and no chooser opens.
   */
  override fun handle(action: HybridAction) {
    action.payload.convertObject(UrlInfo::class.java)?.let {
      BrowserUtils.openUrlWithChooser(view.context, it.url)
    }
  }

  @Keep
  private data class UrlInfo(val url: String)
}
