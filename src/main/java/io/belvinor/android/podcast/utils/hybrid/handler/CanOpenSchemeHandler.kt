/*
 * Checks whether the payload's src URI can be opened through BrowserUtils.canHandleUri, then sends
 * the boolean back through the host under the action's callback type and context.
 */
package io.belvinor.android.podcast.utils.hybrid.handler

import io.belvinor.android.podcast.remote.gson.convertObject
import io.belvinor.android.podcast.utils.format.BrowserUtils
import io.belvinor.android.webview.hybrid.method.HybridAction
import io.belvinor.android.webview.hybrid.method.HybridHost
import io.belvinor.android.webview.hybrid.method.HybridMethod

class CanOpenSchemeHandler(host: HybridHost) : HybridMethod(host) {

    override fun handle(action: HybridAction) {
        // No reply is sent when conversion yields null or src is null; a null callback type or
        // context throws at the `!!`.
        action.payload.convertObject(HybridPayloadCanOpenScheme::class.java)
            ?.src
            ?.also {
                HybridAction.create(
                    action.callbackType()!!,
                    HybridPayloadCanOpenSchemeResponse(
                        BrowserUtils.canHandleUri(getHost().getContext(), it)
                    ),
                    action.callbackContext()!!
                ).also(getHost()::sendAction)
            }
    }
}
