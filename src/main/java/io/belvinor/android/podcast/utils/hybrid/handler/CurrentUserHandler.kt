/*
 * Answers a web page's request for the signed-in user. When the incoming action carries a
 * callback, it replies through the host with either the user object or an error-flagged action
 * sent to the same callback.
 */
package io.belvinor.android.podcast.utils.hybrid.handler

import network.service.ServiceLocator
import io.belvinor.android.webview.hybrid.method.HybridAction
import io.belvinor.android.webview.hybrid.method.HybridCallback
import io.belvinor.android.webview.hybrid.method.HybridHost
import io.belvinor.android.webview.hybrid.method.HybridMethod

class CurrentUserHandler(host: HybridHost) : HybridMethod(host) {

    override fun handle(action: HybridAction) {
        // Actions without a callback are dropped, since the reply is built from the callback type
        // and context.
        action.takeIf { it.hasCallback() }
            ?.let {
                val account = ServiceLocator.account.user?.let { user ->
                    HybridAction.create(
                        action.callbackType()!!,
                        user,
                        action.callbackContext()!!
                    )
                }
                    ?: HybridAction(
                        type = action.callbackType()!!,
                        payload = Unit
                    ).also {
                        // With no user, the reply has an empty payload and error set, so the page
                        // still gets an answer.
                        it.error = true
                        it.callback = HybridCallback.create(action.callbackContext()!!)
                    }
                getHost().sendAction(account)
            }
    }
}
