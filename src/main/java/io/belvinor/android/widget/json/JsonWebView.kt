/*
 * Shows a JSON string in a web page loaded from the app's assets, passing the text to the page's
 * transferJson function. Text given before the page finishes loading waits in pendingJson and is
 * sent once onPageFinished sets pageLoaded. Link navigations are stopped and reported to the
 * registered listeners instead.
 */
package io.belvinor.android.widget.json

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import org.json.JSONObject

class JsonWebView(context: Context) : WebView(context) {
    private var pageLoaded: Boolean = false
    private var pendingJson: String? = null
    private val listeners = mutableSetOf<(Uri) -> Unit>()


    private fun notifyUrlListeners(uri: Uri) {
        // Iterates a copy, so a listener may add or remove listeners during dispatch without a
        // ConcurrentModificationException.
        listeners.toList().forEach {
            it.invoke(uri)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        settings.apply {
            javaScriptEnabled = true
            setSupportZoom(true)
        }
        setBackgroundColor(Color.TRANSPARENT)
        webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                pageLoaded = true
                transferPendingJson()
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                request?.url?.let {
                    notifyUrlListeners(it)
                }
                // Returning true stops the WebView from navigating, so the formatted page stays
                // shown.
                return true
            }
        }

        loadUrl("file:///android_asset/format_json.html")
    }

    private fun transferPendingJson() {
        // Sends nothing until the page has loaded; pendingJson is not cleared, so a later page
        // finish sends it again.
        pendingJson?.takeIf {
            pageLoaded
        }?.let { jsonString ->
            // Passed as an escaped JavaScript string literal; transferJson parses it as JSON.
            evaluateJavascript("transferJson(${JSONObject.quote(jsonString)})", null)
        }
    }

    fun showJson(jsonStr: String) {
        pendingJson = jsonStr
        transferPendingJson()
    }

    init {
        setupWebView()
    }
}
