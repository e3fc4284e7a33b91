/*
 * Forwards every callback it overrides, unchanged, to the wrapped client, except for page titles.
 * onReceivedTitle passes an empty title instead when the title only repeats the current URL. The
 * class is open, so a subclass can override single callbacks and leave the rest routed to the
 * delegate.
 */
package io.belvinor.android.webview.chrome

import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.webkit.GeolocationPermissions
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

/**
 * The delegate receives only the callbacks overridden here; any other WebChromeClient callback
 * falls back to the base class defaults, not to the delegate.
 */
open class DelegatingChromeClient(private val delegate: WebChromeClient) :
  WebChromeClient() {
  override fun onGeolocationPermissionsShowPrompt(
    origin: String,
    callback: GeolocationPermissions.Callback
  ) {
    delegate.onGeolocationPermissionsShowPrompt(origin, callback)
  }

  override fun onHideCustomView() {
    delegate.onHideCustomView()
  }

  override fun onJsAlert(
    view: WebView,
    url: String,
    message: String,
    result: JsResult
  ): Boolean {
    return delegate.onJsAlert(view, url, message, result)
  }

  override fun onJsConfirm(
    view: WebView,
    url: String,
    message: String,
    result: JsResult
  ): Boolean {
    return delegate.onJsConfirm(view, url, message, result)
  }

  override fun onJsPrompt(
    view: WebView,
    url: String,
    message: String,
    defaultValue: String,
    result: JsPromptResult
  ): Boolean {
    return delegate.onJsPrompt(view, url, message, defaultValue, result)
  }

  override fun onProgressChanged(view: WebView, newProgress: Int) {
    delegate.onProgressChanged(view, newProgress)
  }

  override fun onReceivedIcon(view: WebView, icon: Bitmap) {
    delegate.onReceivedIcon(view, icon)
  }

  override fun onReceivedTitle(view: WebView, title: String) {
    // When view.url is null, uri is null and schemeTitle becomes "://" plus the title; neither
    // comparison then matches, so the title passes through unchanged.
    val uri: Uri? = view.url?.let { Uri.parse(it) }
    val schemeTitle = "${uri?.scheme ?: ""}://$title"
    if (title == view.url || schemeTitle == view.url) {
      delegate.onReceivedTitle(view, "")
    } else {
      delegate.onReceivedTitle(view, title)
    }
  }

  override fun onRequestFocus(view: WebView) {
    delegate.onRequestFocus(view)
  }

  override fun onShowCustomView(view: View, callback: CustomViewCallback) {
    delegate.onShowCustomView(view, callback)
  }

  override fun onShowFileChooser(
    webView: WebView,
    filePathCallback: ValueCallback<Array<Uri>>,
    fileChooserParams: FileChooserParams
  ): Boolean {
    return delegate.onShowFileChooser(webView, filePathCallback, fileChooserParams)
  }
}
