/*
 * Answers a header request by sending the credentials plus the default client headers back through
 * the action's callback.
 */
package io.belvinor.android.webview.jkhybrid

import app.network.NetworkManager
import io.belvinor.android.webview.hybrid.method.HybridAction
import io.belvinor.android.webview.hybrid.method.HybridHost
import io.belvinor.android.webview.hybrid.method.HybridMethod

class RequestHeadersMethod(host: HybridHost) : HybridMethod(host) {

    override fun handle(action: HybridAction) {
        // Without a callback there is nowhere to reply, so the request is ignored.
        if (!action.hasCallback()) return

        val headers = NetworkManager.credentials
            .let { mutableMapOf(it) }
            .apply {
                // These are added after the credentials, so a default header with the same key
                // replaces the credential value.
                putAll(NetworkManager.defaultClient.headers)
            }
        getHost().sendAction(
            HybridAction.create(
                action.callbackType()!!,
                headers,
                action.callbackContext()!!
            )
        )
    }
}
