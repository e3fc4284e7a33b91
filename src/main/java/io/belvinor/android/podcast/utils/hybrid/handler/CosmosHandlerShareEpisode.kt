/*
 * Passes the eid from a web-page action to the callback supplied by the owner, which does the
 * actual sharing.
 */
package io.belvinor.android.podcast.utils.hybrid.handler

import androidx.annotation.Keep
import io.belvinor.android.podcast.remote.gson.convertObject
import io.belvinor.android.webview.hybrid.method.HybridAction
import io.belvinor.android.webview.hybrid.method.HybridHost
import io.belvinor.android.webview.hybrid.method.HybridMethod

class CosmosHandlerShareEpisode(
    host: HybridHost,
    private val shareEpisodeCallback: (eid: String) -> Unit
) : HybridMethod(host) {
  /**
   * If convertObject returns null for the payload, the callback is never invoked.
   */
  override fun handle(action: HybridAction) {
    action.payload.convertObject(EidInfo::class.java)?.let {
      shareEpisodeCallback.invoke(it.eid)
    }
  }

  @Keep
  private data class EidInfo(val eid: String)
}
