/*
 * Applies page UI settings by converting the payload to WebUiParam and handing it, with the UI
 * host, to WebUiController.apply.
 */
package io.belvinor.android.webview.jkhybrid

import io.belvinor.android.webview.hybrid.method.HybridAction
import io.belvinor.android.webview.hybrid.method.HybridHost
import io.belvinor.android.webview.hybrid.method.HybridMethod
import io.belvinor.android.webview.hybrid.scheme.ui.WebUiController
import io.belvinor.android.webview.hybrid.scheme.ui.WebUiParam
import io.belvinor.android.webview.json.GsonUtils

class WebUiConfigMethod(
    host: HybridHost
) : HybridMethod(host) {

    override fun handle(action: HybridAction) {
        // A conversion that throws is caught and treated like a null result, so malformed settings
        // are ignored instead of escaping the handler.
        runCatching {
            GsonUtils.convert(action.payload, WebUiParam::class.java)
        }.getOrNull()?.let {
            getHost().getWebUiHost()?.apply {
                WebUiController.apply(this, it)
            }
        }
    }
}
