/*
 * Passes the eid found at episode.eid in the payload to the playByEid callback that the creator
 * supplies.
 */
package io.belvinor.android.podcast.utils.hybrid.handler

import io.belvinor.android.podcast.remote.gson.convertObject
import io.belvinor.android.webview.hybrid.method.HybridAction
import io.belvinor.android.webview.hybrid.method.HybridHost
import io.belvinor.android.webview.hybrid.method.HybridMethod

class PlayEpisodeHandler(
    host: HybridHost,
    private val playByEid: (String) -> Unit
) : HybridMethod(host) {

    override fun handle(action: HybridAction) {
        // A failed conversion or a null episode or eid ends the call silently, with no reply sent.
        action.payload.convertObject(HybridPayloadEpisode::class.java)
            ?.episode
            ?.eid
            ?.also {
                playByEid.invoke(it)
            }
    }
}
