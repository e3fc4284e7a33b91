/*
 * Sends the page the HTTP headers the app uses, built from the current credentials, the default
 * client's headers and an optional beta environment suffix. When the payload asks for
 * forceRefresh, the account is refreshed first and the headers are sent from its completion
 * callback. Otherwise they are sent at once.
 */
package io.belvinor.android.podcast.utils.hybrid.handler

import io.belvinor.android.podcast.remote.gson.convertObject
import io.belvinor.android.podcast.remote.model.debug.BetaEnv
import io.belvinor.android.podcast.utils.preference.PersistenceHolder
import io.belvinor.android.webview.hybrid.method.HybridAction
import io.belvinor.android.webview.hybrid.method.HybridHost
import io.belvinor.android.webview.hybrid.method.HybridMethod
import network.service.ServiceLocator
import app.network.NetworkManager

class RequestHeadersHandler(host: HybridHost) : HybridMethod(host) {
    override fun handle(action: HybridAction) {
        if (action.hasCallback()) {
            action.payload.convertObject(HybridRequestHeadersParams::class.java)
                .let {
                    // A null payload counts as no refresh.
                    if (it?.forceRefresh == true) {
                        ServiceLocator.account.refresh {
                            sendHeaders(action)
                        }
                    } else {
                        sendHeaders(action)
                    }
                }
        }
    }

    private fun sendHeaders(action: HybridAction) {
        // The credentials pair becomes a single header entry. Client headers put after it replace
        // it if they share its name, and the beta suffix is added last.
        val authInfo = NetworkManager.credentials.let { mutableMapOf(it.first to it.second) }
        val pullInfo = NetworkManager.defaultClient.headers
        val betaEnv = PersistenceHolder.persistence.get("beta_api_env", BetaEnv::class.java)?.value
        val headers = authInfo.apply {
            putAll(pullInfo)
            betaEnv?.let { put("x-to-service-suffix", it) }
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
