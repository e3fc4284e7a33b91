/*
 * Replies to the page with thumbnail share data, pulled from payloadGetter each time an action
 * arrives. The incoming payload is unused.
 */
package io.belvinor.android.podcast.utils.hybrid.handler

import io.belvinor.android.podcast.utils.hybridbridge.sendWithPayload
import io.belvinor.android.webview.hybrid.method.HybridAction
import io.belvinor.android.webview.hybrid.method.HybridHost
import io.belvinor.android.webview.hybrid.method.HybridMethod

class ShareThumbnailHandler(
    host: HybridHost,
    private val payloadGetter: () -> HybridPayloadShareThumbnail?
) : HybridMethod(host) {

    // register in HybridBridge: registerShareThumbnail
    companion object {}

    override fun handle(action: HybridAction) {
        // A null result from the getter means no reply at all.
        val payload = payloadGetter()
            ?: return
        sendWithPayload(getHost(), action, payload)
    }
}
