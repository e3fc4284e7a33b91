/*
 * Owns the web view's back navigation; constructing it also runs BrowserBinder.attach, so creating
 * one wires the whole screen.
 */
package io.belvinor.android.podcast.app.browser.view

import io.belvinor.android.podcast.app.binding.BrowserActivityBinding

internal class BrowserWebController(binding: BrowserActivityBinding) {
    private val webView = binding.webView
    init {
        BrowserBinder(binding).attach()
    }

    fun goBackIfPossible(): Boolean {
        return if (webView.canGoBack()) {
            webView.goBack()
            true
        } else {
            false
        }
    }
}
