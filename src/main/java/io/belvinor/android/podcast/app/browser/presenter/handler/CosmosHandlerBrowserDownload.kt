/*
 * Handles a hybrid web-page call by reading a URL from the action's JSON payload and passing it to
 * UrlOpener with the host's context.
 */
package io.belvinor.android.podcast.app.browser.presenter.handler

import androidx.annotation.Keep
import io.belvinor.android.podcast.remote.gson.fromJson
import io.belvinor.android.podcast.utils.system.UrlOpener
import io.belvinor.android.webview.hybrid.method.HybridAction
import io.belvinor.android.webview.hybrid.method.HybridHost
import io.belvinor.android.webview.hybrid.method.HybridMethod

class CosmosHandlerBrowserDownload(host: HybridHost) : HybridMethod(host) {

    @Keep
    private data class UrlInfo(val url: String)

    override fun handle(action: HybridAction) {
        /**
         * If the payload does not parse into UrlInfo, fromJson yields null and no URL is opened.
         */
        action.payload.fromJson(UrlInfo::class.java)?.let {
            UrlOpener.open(host.context, it.url)
        }
    }
}
