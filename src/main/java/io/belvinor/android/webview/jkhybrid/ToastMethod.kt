/*
 * Shows a toast by turning the payload into the toast model through a JSON round trip, then
 * passing its message and a duration code to the UI host.
 */
package io.belvinor.android.webview.jkhybrid

import io.belvinor.android.webview.hybrid.method.HybridAction
import io.belvinor.android.webview.hybrid.method.HybridHost
import io.belvinor.android.webview.hybrid.method.HybridMethod
import io.belvinor.android.webview.json.GsonUtils
import io.belvinor.android.webview.json.toJson

class ToastMethod(host: HybridHost) : HybridMethod(host) {

    override fun handle(action: HybridAction) {
        GsonUtils.fromJson(action.payload.toJson(), HybridToast::class.java)?.let {
            // Durations above 2000 become code 1 and all others become 0, so 2500 gives 1 and 2000
            // gives 0.
            getHost().getWebUiHost()?.showToast(
                duration = if (it.duration > 2000) 1 else 0,
                message = it.message
            )
        }
    }
}
