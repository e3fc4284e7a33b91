/*
 * Handles a close action by calling onBack on the host's web UI host, and does nothing when no UI
 * host is set.
 */
package io.belvinor.android.webview.jkhybrid

import io.belvinor.android.webview.hybrid.method.HybridAction
import io.belvinor.android.webview.hybrid.method.HybridHost
import io.belvinor.android.webview.hybrid.method.HybridMethod

class CloseMethod(host: HybridHost) : HybridMethod(host) {

    override fun handle(action: HybridAction) {
        getHost().getWebUiHost()?.onBack()
    }
}
