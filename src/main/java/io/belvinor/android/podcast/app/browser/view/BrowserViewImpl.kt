/*
 * Implements BrowserActions for the presenter by acting directly on the browser layout. It shows
 * toasts and choice dialogs, sets the title text, changes the action bar and immersive mode, loads
 * pages through the web bridge and passes URLs to an outside browser. webBridge is set from
 * outside after construction, and until then loadUrl is silently ignored.
 */
package io.belvinor.android.podcast.app.browser.view

import android.view.View
import io.belvinor.android.podcast.app.binding.BrowserActivityBinding
import io.belvinor.android.podcast.app.webview.view.BrowserActions
import io.belvinor.android.podcast.utils.format.BrowserUtils
import io.belvinor.android.podcast.utils.format.ToastUtils
import io.belvinor.android.podcast.utils.immersive.enableImmersive
import io.belvinor.android.podcast.utils.hybridbridge.WebViewHelper
import io.belvinor.android.podcast.utils.rxbinding.context
import io.belvinor.android.podcast.utils.rxbinding.getActivity
import io.belvinor.android.podcast.utils.view.dialog.ChoiceListBuilder
import io.belvinor.android.podcast.utils.view.dialog.showChoiceDialog

internal class BrowserViewImpl(private val binding: BrowserActivityBinding) : BrowserActions {

    private val titleView = binding.titleText
    /**
     * This is mutable and public because BrowserBinder creates the bridge only after this view
     * exists: the bridge's title callback needs the presenter that is built on this view.
     */
    var webBridge: WebViewHelper? = null
    override fun showToast(msg: String) {
        ToastUtils.showToast(binding.context, msg)
    }

    override fun showListDialog(block: ChoiceListBuilder.() -> Unit) {
        binding.context.showChoiceDialog(block = block)
    }

    override fun setTitle(title: String) {
        titleView.text = title
    }

    override fun loadUrl(url: String) {
        webBridge?.loadUrl(url)
    }

    override fun showHeader() {
        binding.actionBar.visibility = View.GONE
    }

    override fun showFooter() {
        binding.getActivity()?.enableImmersive()
    }

    override fun openInBrowser(url: String) {
        BrowserUtils.openUrl(binding.context, url)
    }
}
