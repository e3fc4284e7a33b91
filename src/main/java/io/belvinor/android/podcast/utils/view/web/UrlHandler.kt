/*
 * Sends every non-empty link except about:blank to the app router. If routing fails, the callback
 * loads network URLs in the same WebView and passes any other scheme to WhitelistOpener.
 */
package io.belvinor.android.podcast.utils.view.web

import android.webkit.URLUtil
import android.webkit.WebView
import app.uri.callback.ResponseListener
import app.uri.model.UriResponse
import router.startRouter

class UrlHandler {

    fun handleUrl(webView: WebView, url: String?): Boolean {
        val cur = url ?: ""
        // 空链接和 about:blank 不做处理
        if (cur.isNotEmpty() && cur != "about:blank") {
            startRouter(webView.context, cur, UrlHandlerCallback(cur, webView))
        }
        // The result is true even for skipped links, so the WebView never navigates on its own
        // here.
        return true
    }

    class UrlHandlerCallback(
        private val url: String,
        private val webView: WebView
    ) : ResponseListener {

        override fun onSuccess(response: UriResponse) {
            // Do nothing.
        }

        override fun onFailure(response: UriResponse) {
            if (URLUtil.isNetworkUrl(url)) {
                webView.loadUrl(url)
            } else {
                WhitelistOpener.openIfWhitelisted(webView, url)
            }
        }

    }

}
