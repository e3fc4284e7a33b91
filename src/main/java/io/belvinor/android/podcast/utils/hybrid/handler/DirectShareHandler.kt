/*
 * Converts an action's payload into a share request and hands it to the directShare function given
 * at construction. No reply is sent back to the page.
 */
package io.belvinor.android.podcast.utils.hybrid.handler

import io.belvinor.android.podcast.remote.gson.convertObject
import io.belvinor.android.webview.hybrid.method.HybridAction
import io.belvinor.android.webview.hybrid.method.HybridHost
import io.belvinor.android.webview.hybrid.method.HybridMethod

class DirectShareHandler(
    host: HybridHost,
    private val directShare: (HybridPayloadShare) -> Unit
) : HybridMethod(host) {

    // register in HybridBridge: registerShareDirect
    companion object {}

    override fun handle(action: HybridAction) {
        // A null conversion result skips the share entirely.
        action.payload.convertObject(HybridPayloadShare::class.java)
            ?.let {
                directShare(it)
            }
    }
}
