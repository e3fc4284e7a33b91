/*
 * Bridge for the JikeHybrid type that binds five action names to handler objects, and each handler
 * gets this bridge as its host. Handlers reach the UI through getWebUiHost. That stays null until
 * setUiScheme is called, so UI actions are dropped before then.
 */
package io.belvinor.android.webview.jkhybrid

import android.webkit.WebView
import io.belvinor.android.webview.hybrid.HybridBridge
import io.belvinor.android.webview.hybrid.scheme.ui.WebUiHost

class JikeHybridWebView(
    webView: WebView
) : HybridBridge(webView) {

    private val methods = mapOf(
        "request_headers" to RequestHeadersMethod(this),
        "rg_webview_ui_config" to WebUiConfigMethod(this),
        "rg_close" to CloseMethod(this),
        "rg_toast" to ToastMethod(this),
        "rg_open_webview" to OpenWebViewMethod(this)
    )

    /**
     * Property initialisers and init blocks run in declaration order, so methods is already filled
     * here.
     */
    init {
        methods.forEach { (name, method) ->
            registerHandler(name, method, hybridType)
        }
    }

    override val hybridType get() = "JikeHybrid"

    private var uiScheme: WebUiHost? = null
    override fun getWebUiHost(): WebUiHost? = uiScheme

    fun setUiScheme(scheme: WebUiHost?) {
        uiScheme = scheme
    }
}
