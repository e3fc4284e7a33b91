/*
 * Applies a fixed set of WebSettings to a WebView and attaches chrome and view clients. Each step
 * returns the setup itself, typed as SettingsConfigurer or WebViewBinder, so calls can chain.
 * configure stores the view's settings and context in lateinit fields. Subclasses can change the
 * user agent and cache path by overriding the two open properties; every other setting is fixed by
 * configure.
 */
package io.belvinor.android.webview.config

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

abstract class WebViewSetup : SettingsConfigurer<WebSettings>, WebViewBinder {
  private lateinit var settings: WebSettings
  private lateinit var context: Context

  @SuppressLint("SetJavaScriptEnabled")
  open fun configure(webView: WebView): SettingsConfigurer<WebSettings> {
    settings = webView.settings
    // This must be assigned before settings.run, because the cachePath getter read inside the
    // block uses context. Without it, reading cachePath would throw an uninitialized-property
    // error.
    context = webView.context
    settings.run {
      javaScriptEnabled = true
      domStorageEnabled = true
      databaseEnabled = true
      // save in disk
      setAppCacheEnabled(true)
      // allow <meta> tag
      useWideViewPort = true
      // allow zooming
      setSupportZoom(true)
      // enable built-in zoom
      builtInZoomControls = true
      // hide zoom controls
      setDisplayZoomControls(false)
      // set window size
      setLoadWithOverviewMode(true)
      setGeolocationEnabled(true)
      // Compatibility mode lets some insecure subresources load on secure pages rather than
      // blocking all of them.
      mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
      setAppCachePath(cachePath)
      // The default userAgent is null, and WebView then uses its system default agent string.
      userAgentString = this@WebViewSetup.userAgent
      savePassword = false
      // block file access from web content
      allowFileAccess = false
      // Pages loaded from file URLs can read neither other files nor content from any other
      // origin.
      allowFileAccessFromFileURLs = false
      allowUniversalAccessFromFileURLs = false
      // allow media file auto play
      mediaPlaybackRequiresUserGesture = false
    }
    webView.run {
      // Removes JavaScript interfaces with these names, if any are present, so page script cannot
      // call them.
      removeJavascriptInterface("searchBoxJavaBridge_")
      removeJavascriptInterface("accessibility")
      removeJavascriptInterface("accessibilityTraversal")
    }
    return this
  }

  protected open val userAgent: String?
    get() = null

  protected open val cachePath: String
    get() = context.cacheDir.path

  /**
   * This works without calling configure first, because it touches only the WebView passed in.
   */
  fun setChromeClient(
    webView: WebView,
    webChromeClient: WebChromeClient
  ): WebViewBinder {
    webView.webChromeClient = webChromeClient
    return this
  }

  fun setViewClient(webView: WebView, webViewClient: WebViewClient): WebViewBinder {
    webView.webViewClient = webViewClient
    return this
  }
}
