/*
 * Forwards a fixed set of WebViewClient callbacks to a wrapped client. Callbacks not overridden
 * here get the base WebViewClient behaviour and never reach the delegate.
 */
package io.belvinor.android.webview.client

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * 通过委托的方式实现WebViewClient。
 *
 * @property delegate WebViewClient 类型的委托代理
 */
open class DelegatingWebViewClient(private val delegate: WebViewClient) : WebViewClient() {

    override fun onLoadResource(view: WebView, url: String) = delegate.onLoadResource(view, url)

    override fun onPageFinished(view: WebView, url: String) = delegate.onPageFinished(view, url)

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) =
            delegate.onPageStarted(view, url, favicon)

    /**
     * This request-based overload exists only from API 23, so older platforms never call it; lint
     * is suppressed for that.
     */
    @SuppressLint("NewApi")
    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) =
            delegate.onReceivedError(view, request, error)

    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) =
            delegate.onReceivedSslError(view, handler, error)

    override fun onScaleChanged(view: WebView, oldScale: Float, newScale: Float) =
            delegate.onScaleChanged(view, oldScale, newScale)

    /**
     * When the delegate returns null, the result of the base implementation is used instead.
     */
    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest):
            WebResourceResponse? = delegate.shouldInterceptRequest(view, request)
            ?: super.shouldInterceptRequest(view, request)

    /**
     * The request-based overload exists only from API 24, so older platforms use the string
     * overload, which is not forwarded.
     */
    @SuppressLint("NewApi")
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest?) =
            delegate.shouldOverrideUrlLoading(view, request)
}
