/*
 * Declares a contract around a NestedWebView that loads, clears and reloads content and toggles
 * loading indicators and the enabled state.
 */
package io.belvinor.android.podcast.app.podlist.contract2

import io.belvinor.android.webview.hybrid.HybridBridge
import io.belvinor.android.widget.webview.NestedWebView

interface WebContentView {
    fun loadUrl(url: String)

    fun clearWebView()

    fun reload()

    fun hideLoading()

    fun setLoadingMore(loading: Boolean)

    val webView: NestedWebView

    fun setWebViewEnabled(enabled: Boolean)

    /**
     * Accepts null.
     */
    fun setHybridBridge(hybridBridge: HybridBridge?)
}
