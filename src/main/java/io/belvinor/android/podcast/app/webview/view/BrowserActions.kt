package io.belvinor.android.podcast.app.webview.view

import io.belvinor.android.podcast.utils.view.dialog.ChoiceListBuilder

/**
 * View-side operations the browser presenter calls: loading and externally opening urls, header
 * and footer actions, the title, a choice dialog built through ChoiceListBuilder, and toasts.
 */
interface BrowserActions {
    fun loadUrl(url: String)

    fun showHeader()

    fun showListDialog(block: (ChoiceListBuilder) -> Unit)

    fun setTitle(title: String)

    fun openInBrowser(url: String)

    fun showFooter()

    fun showToast(msg: String)
}
