/*
 * Opens a page by converting the action payload to the URL model and passing its URL to the UI
 * host's onPageStarted. A null conversion or a missing UI host skips the call.
 */
package io.belvinor.android.webview.jkhybrid

import io.belvinor.android.webview.hybrid.method.HybridAction
import io.belvinor.android.webview.hybrid.method.HybridHost
import io.belvinor.android.webview.hybrid.method.HybridMethod
import io.belvinor.android.webview.json.GsonUtils

class OpenWebViewMethod(host: HybridHost) : HybridMethod(host) {

    override fun handle(action: HybridAction) {
        GsonUtils
            .convert(action.payload, HybridOpenWebView::class.java)
            ?.let { getHost().getWebUiHost()?.onPageStarted(it.url) }
    }
}
