/*
 * Bridge that only sets its hybrid type to JikeOpenHybrid and registers no handlers itself.
 */
package io.belvinor.android.webview.jkhybrid

import android.webkit.WebView
import io.belvinor.android.webview.hybrid.HybridBridge

class JikeOpenHybridWebView(
    webView: WebView
) : HybridBridge(webView) {

    override val hybridType get() = "JikeOpenHybrid"
}
