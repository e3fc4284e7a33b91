/*
 * Converts the page's payload to ShareInfo and passes it to the share function along with a
 * continuation. When that continuation receives the chosen share way, the share way is sent back
 * to the page's callback.
 */
package io.belvinor.android.podcast.utils.hybrid.handler

import io.belvinor.android.podcast.remote.gson.convertObject
import io.belvinor.android.podcast.remote.model.ShareInfo
import io.belvinor.android.podcast.utils.hybridbridge.sendError
import io.belvinor.android.podcast.utils.hybridbridge.sendWithPayload
import io.belvinor.android.webview.hybrid.method.HybridAction
import io.belvinor.android.webview.hybrid.method.HybridHost
import io.belvinor.android.webview.hybrid.method.HybridMethod

class ShareInfoHandler(
    host: HybridHost,
    private val share: (ShareInfo, (String) -> Unit) -> Unit
) : HybridMethod(host) {

    override fun handle(action: HybridAction) {
        if (action.hasCallback()) {
            // A payload that does not convert gets an error reply at once, and actions without a
            // callback are ignored.
            action.payload.convertObject(ShareInfo::class.java)
                ?.let {
                    share.invoke(it) { shareWay ->
                        sendWithPayload(getHost(), action, SharePayload(shareWay))
                    }
                }
                ?: sendError(getHost(), action)
        }
    }
}
