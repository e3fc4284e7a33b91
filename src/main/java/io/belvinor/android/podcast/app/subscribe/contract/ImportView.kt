/*
 * Declares what an import screen offers its presenter: URL parsing from a Uri, edit mode, a bottom
 * bar, loading indicators and toasts.
 */
package io.belvinor.android.podcast.app.subscribe.contract

import android.net.Uri
import io.belvinor.android.podcast.app.share2.ShareView

interface ImportView {
    /**
     * Results arrive through the callback, so parsing may finish after this call returns.
     */
    fun parseUrls(uri: Uri, callback: (List<String>) -> Unit)

    fun setEditMode(on: Boolean)
    fun createBottomBar(presenter: SubscribePresenter): ShareView
    fun showLoading()
    fun hideLoading()
    fun showToast(string: String)
}
