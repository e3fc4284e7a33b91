/*
 * Concrete WebViewSetup that keeps every default and overrides nothing.
 */
package io.belvinor.android.webview.config

class DefaultWebViewSetup : WebViewSetup()
