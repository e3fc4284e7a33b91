/*
 * Drives a browser screen through BrowserActions. onIntent loads the "url" extra, adding
 * displayHeader=false when its host is the feedback host, and calls header and footer actions
 * based on extras. It also remembers the loaded url so the more menu can copy it or open it
 * externally. Title changes pass straight to the view.
 */
package io.belvinor.android.podcast.app.webview.presenter

import android.content.Intent
import android.net.Uri
import io.belvinor.android.podcast.app.webview.view.BrowserActions
import io.belvinor.android.podcast.app.webview.view.BrowserView
import io.belvinor.android.podcast.remote.http.ApiHosts
import io.belvinor.android.podcast.utils.format.ClipboardUtils

class WebBrowserPresenter(private val view: BrowserActions) : BrowserView {

    /**
     * Set only by loadUrl from the intent. While it is null, both menu items do nothing.
     */
    private var currentUrl: String? = null

    override fun onTitleChanged(title: String) {
        view.setTitle(title)
    }

    override fun onMoreClick() {
        view.showListDialog {
            // Copies the remembered url and toasts either the success or the failure message,
            // depending on the clipboard result.
            it.addItem("复制链接") {
                currentUrl?.let { url ->
                    val result = ClipboardUtils.copyText(url)
                    view.showToast(if (result) "链接复制到剪贴板" else "复制失败")
                }
            }
            it.addItem("在浏览器打开") {
                currentUrl?.let(view::openInBrowser)
            }
        }
    }

    override fun onIntent(intent: Intent) {
        intent.getStringExtra("url")?.let { loadUrl(hideHeaderParam(it)) }
        // Only the exact string "false" triggers the call. A missing extra or any other value
        // leaves the view unchanged.
        if (intent.getStringExtra("displayHeader")?.let { it == "false" } == true) {
            view.showHeader()
        }
        if (intent.getStringExtra("displayFooter")?.let { it == "false" } == true) {
            view.showFooter()
        }
    }

    /**
     * 反馈页面的 url 追加 displayHeader=false 参数
     */
    private fun hideHeaderParam(url: String): String {
        var output = url
        // Only hosts are compared. Example: a url on the feedback host ending in ?a=1 comes back
        // ending in ?a=1&displayHeader=false. Any other host is returned unchanged.
        if (Uri.parse(output).host == Uri.parse(ApiHosts.feedbackHost).host) {
            output = Uri.parse(output).buildUpon().appendQueryParameter("displayHeader", "false").build().toString()
        }
        return output
    }

    private fun loadUrl(url: String) {
        currentUrl = url
        view.loadUrl(url)
    }
}
