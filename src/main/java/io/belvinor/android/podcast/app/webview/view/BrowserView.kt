package io.belvinor.android.podcast.app.webview.view

import android.content.Intent

/**
 * Callbacks the browser screen sends its presenter: intent, more-menu click, title change.
 */
interface BrowserView {
    fun onIntent(intent: Intent)

    fun onMoreClick()

    fun onTitleChanged(title: String)
}
