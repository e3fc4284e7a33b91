/*
 * Extension helpers that let native code answer a web page through a HybridHost. sendError and
 * sendWithPayload build the reply from the incoming action's callback type and callback context.
 * sendMessage sends a new action of a given type, and registerHandler registers under the bridge's
 * own hybridType. The two @JvmName functions make the reply helpers callable as plain static
 * functions.
 */
package io.belvinor.android.podcast.utils.hybridbridge

import io.belvinor.android.webview.hybrid.HybridBridge
import io.belvinor.android.webview.hybrid.method.HybridAction
import io.belvinor.android.webview.hybrid.method.HybridCallback
import io.belvinor.android.webview.hybrid.method.HybridHost
import io.belvinor.android.webview.hybrid.method.HybridMethod

fun HybridHost.sendError(action: HybridAction) {
    // The error reply carries a Unit payload with error set. Both reply helpers throw
    // NullPointerException when the action has no callback type or context.
    sendAction(HybridAction(action.callbackType()!!, Unit).apply {
        error = true
        callback = HybridCallback.create(action.callbackContext()!!)
    })
}

fun HybridHost.sendWithPayload(action: HybridAction, payload: Any = Unit) {
    sendAction(
            HybridAction.create(
                    action.callbackType()!!,
                    payload,
                    action.callbackContext()!!
            )
    )
}

fun HybridBridge.registerHandler(method: String, handler: HybridMethod) {
    registerHandler(method, handler, hybridType)
}

fun HybridHost.sendMessage(type: String, payload: Any) {
    sendAction(HybridAction(type, payload))
}

@JvmName("sendErrorFor")
fun sendError(host: HybridHost, action: HybridAction) = host.sendError(action)

@JvmName("sendWithPayloadFor")
fun sendWithPayload(host: HybridHost, action: HybridAction, payload: Any = Unit) =
    host.sendWithPayload(action, payload)
