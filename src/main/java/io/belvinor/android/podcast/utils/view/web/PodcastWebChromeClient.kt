/*
 * This Chrome client reports page titles and a fallback finished-loading signal, and it answers
 * file chooser requests. The title callback gets each title. The progress callback fires at 100%
 * only if no title has arrived yet, because titleReceived is set once and never reset. File picks
 * arrive through the host activity's uri events when that activity is a UriEventSource. If any
 * step of that chain yields null, the chooser is answered with null at once.
 */
package io.belvinor.android.podcast.utils.view.web

import android.content.Context
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import io.belvinor.android.podcast.utils.view.activity.UriEventSource
import io.belvinor.android.podcast.utils.view.activity.connectCallback
import io.belvinor.android.podcast.utils.view.activity.findActivity
import io.belvinor.android.webview.chrome.FileChooserChromeClient

class PodcastWebChromeClient(
    private val context: Context,
    private val titleCallback: ((String) -> Unit)?,
    private val progressCallback: (() -> Unit)?
) : FileChooserChromeClient() {

    private var titleReceived = false

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        if (newProgress == 100 && !titleReceived) {
            progressCallback?.invoke()
        }
    }

    override fun onReceivedTitle(view: WebView, title: String) {
        super.onReceivedTitle(view, title)
        titleReceived = true
        titleCallback?.invoke(title)
    }

    override fun onShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: WebChromeClient.FileChooserParams
    ): Boolean {
        (context.findActivity() as? UriEventSource)?.uriEvents()
            ?.connectCallback { uri ->
                filePathCallback.onReceiveValue(uri?.let { arrayOf(it) })
            } ?: filePathCallback.onReceiveValue(null)
        // Returning true tells the WebView that this client owns the chooser, so filePathCallback
        // must be invoked on every path.
        return true
    }

}
