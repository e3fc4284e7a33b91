/*
 * Replies to the page's callback with show-note parameters that the owner stored in a shared map
 * under this handler's class key. The incoming payload is not read.
 */
package io.belvinor.android.podcast.utils.hybrid.handler

import io.belvinor.android.webview.hybrid.method.HybridAction
import io.belvinor.android.webview.hybrid.method.HybridCallback
import io.belvinor.android.webview.hybrid.method.HybridHost
import io.belvinor.android.webview.hybrid.method.HybridMethod

class ShowNoteHandler(
    host: HybridHost,
    private val param: Map<Class<*>, Any>
) : HybridMethod(host) {

    override fun handle(action: HybridAction) {
        // With no entry of the expected type under that key, the action is ignored and no reply is
        // sent.
        val params = param[ShowNoteHandler::class.java] as? HybridPayloadShowNoteParams
            ?: return
        return getHost().sendAction(
            HybridAction(
                type = action.callbackType()!!,
                payload = params
            ).also {
                it.callback = HybridCallback.create(action.callbackContext()!!)
            }
        )
    }
}
