/*
 * Handles the page's file picker requests by opening FileValueCallbackActivity with the chooser
 * intent built from the request and handing it the callback.
 */
package io.belvinor.android.webview.chrome

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import io.belvinor.android.webview.page.FileValueCallbackActivity

open class FileChooserChromeClient : WebChromeClient() {
  override fun onShowFileChooser(
    webView: WebView,
    filePathCallback: ValueCallback<Array<Uri>>,
    fileChooserParams: FileChooserParams
  ): Boolean {
    FileValueCallbackActivity
      .start(
        webView.context,
        fileChooserParams.createIntent(),
        filePathCallback
      )
    // Returning true tells WebView that filePathCallback has been taken over and will be invoked
    // later, here by the started activity.
    return true
  }
}
