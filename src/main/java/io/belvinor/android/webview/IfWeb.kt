/*
 * Wraps a WebView with setup, client wiring, hybrid JavaScript handlers and lifecycle handling,
 * and is created through the nested Builder. Setting the Builder's WebView immediately creates two
 * hybrid handlers and registers them as JavaScript interfaces. So setWebView must come before
 * callHandlers, addJsInterface and build, or their reads of lateinit properties throw. The
 * constructor reads the Builder's values once, configures the WebView, installs delegating chrome
 * and view clients, and wires the optional scheme UI host. After that, loadUrl drives page loads,
 * and the activity lifecycle, when it can be observed, drives pause, resume and destroy.
 */
package io.belvinor.android.webview

import android.app.Activity
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import io.belvinor.android.webview.client.DefaultWebViewClient
import io.belvinor.android.webview.client.DelegatingWebViewClient
import io.belvinor.android.webview.chrome.DelegatingChromeClient
import io.belvinor.android.webview.chrome.FileChooserChromeClient
import io.belvinor.android.webview.config.DefaultWebViewSetup
import io.belvinor.android.webview.config.WebViewSetup
import io.belvinor.android.webview.hybrid.HybridBridge
import io.belvinor.android.webview.hybrid.method.HybridHost
import io.belvinor.android.webview.hybrid.scheme.ui.WebUiController
import io.belvinor.android.webview.hybrid.scheme.ui.WebUiHost
import io.belvinor.android.webview.jkhybrid.JikeHybridWebView
import io.belvinor.android.webview.jkhybrid.JikeOpenHybridWebView
import java.util.LinkedHashMap

class IfWeb private constructor(builder: Builder) : LifecycleObserver {

    private val activity: Activity = builder.getActivity()
    private val webView: WebView = builder.getWebView()
    /**
     * With no setup given to the Builder, a DefaultWebViewSetup is used.
     */
    private val settings: WebViewSetup = builder.getSettings() ?: DefaultWebViewSetup()
    private val jkHandler: JikeHybridWebView = builder.getJkHandler()

    /**
     * Stays null unless the Builder had a WebUiHost, in which case loadUrl skips the UI step.
     */
    private var schemeUi: WebUiController? = null

    /**
     * Configuration runs before the clients are installed, and both go through the setup object.
     * The observer is added only when the activity is a LifecycleOwner; otherwise the lifecycle
     * methods below run only if called by hand.
     */
    init {
        settings.configure(webView)
        settings.setChromeClient(webView, createChromeClient(builder))
        settings.setViewClient(webView, createWebViewClient(builder))
        // The same host feeds both the controller used by loadUrl and the hybrid handler.
        builder.getSchemeUiHost()?.let {
            schemeUi = WebUiController(it)
            jkHandler.setUiScheme(it)
        }

        (activity as? LifecycleOwner)?.lifecycle?.addObserver(this)
    }

    /**
     * Wraps the Builder's chrome client, or a FileChooserChromeClient when none was set.
     */
    private fun createChromeClient(builder: Builder): WebChromeClient {
        return DelegatingChromeClient(builder.getChromeClient() ?: FileChooserChromeClient())
    }

    /**
     * Wraps the Builder's client, or a DefaultWebViewClient when none was set.
     */
    private fun createWebViewClient(builder: Builder): WebViewClient {
        return DelegatingWebViewClient(builder.getWebViewClient() ?: DefaultWebViewClient())
    }

    fun getJkHandler(): JikeHybridWebView = jkHandler

    /**
     * The UI step parses the requested URL string right after the load is issued, not the page
     * that is finally shown.
     */
    fun loadUrl(url: String, headers: Map<String, String> = LinkedHashMap()) {
        webView.loadUrl(url, headers)
        schemeUi?.run {
            parseParams(url)
            applyUi()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Child views are removed before destroy is called.
        webView.removeAllViews()
        webView.destroy()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        webView.onPause()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        webView.onResume()
        // WebView timers are shared by every WebView in the process, so this resumes them
        // process-wide.
        webView.resumeTimers()
    }

    class Builder(private val activity: Activity) {

        private var settings: WebViewSetup? = null

        private lateinit var webView: WebView
        private var webViewClient: WebViewClient? = null
        private var chromeClient: WebChromeClient? = null
        private var schemeUiHost: WebUiHost? = null

        /**
         * Both are set only by bindJsHandlers, which runs from setWebView.
         */
        private lateinit var jkHandlerInterface: JikeHybridWebView
        private lateinit var jkOpenHandlerInterface: JikeOpenHybridWebView

        internal fun getActivity(): Activity = activity

        internal fun getSettings(): WebViewSetup? = settings
        internal fun getJkHandler(): JikeHybridWebView = jkHandlerInterface
        internal fun getSchemeUiHost(): WebUiHost? = schemeUiHost
        internal fun getChromeClient(): WebChromeClient? = chromeClient
        internal fun getWebViewClient(): WebViewClient? = webViewClient
        internal fun getWebView(): WebView = webView

        /**
         * Each call creates fresh handlers bound to the current WebView and registers them under
         * their hybridType names.
         */
        private fun bindJsHandlers() {
            jkHandlerInterface = JikeHybridWebView(webView)
            jkOpenHandlerInterface = JikeOpenHybridWebView(webView)

            addJsInterface(jkHandlerInterface)
            addJsInterface(jkOpenHandlerInterface)
        }

        /**
         * Passes the lambda each handler in turn, first the JikeHybridWebView one, then the open
         * one.
         */
        fun callHandlers(call: (HybridHost) -> Unit) = apply {
            call(jkHandlerInterface)
            call(jkOpenHandlerInterface)
        }

        fun setSettings(settings: WebViewSetup) = apply {
            this.settings = settings
        }

        fun setSchemeUiHost(host: WebUiHost) = apply {
            schemeUiHost = host
        }

        fun setWebView(webView: WebView) = apply {
            this.webView = webView
            bindJsHandlers()
        }

        /**
         * Accepts only FileChooserChromeClient or its subclasses, even though the stored field is
         * any WebChromeClient.
         */
        fun setChromeClient(webChromeClient: FileChooserChromeClient) = apply {
            this.chromeClient = webChromeClient
        }

        fun setWebViewClient(webClient: DefaultWebViewClient) = apply {
            this.webViewClient = webClient
        }

        /**
         * The object is exposed to page scripts under the name given by its hybridType, and this
         * needs the WebView to be set already.
         */
        fun addJsInterface(js: HybridBridge) = apply {
            webView.addJavascriptInterface(js, js.hybridType)
        }

        fun build(): IfWeb = IfWeb(this)
    }

    companion object Factory {
        fun createBuilder(activity: Activity) = Builder(activity)
    }
}
