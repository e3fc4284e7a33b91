package io.belvinor.android.podcast.app.user.migration.opml.contract

import android.content.Intent
import android.net.Uri
import io.reactivex.Maybe

/**
 * Screen side of the OPML import; pickDocument and onUriPicked feed the presenter's flow.
 */
interface ImportView {
    fun hideLoading()
    fun showImportSuccess()
    fun showImportError()

    // pick document and emit its URI
    fun pickDocument(intent: Intent): Maybe<Uri>
    // callback after uri has been selected
    fun onUriPicked(uri: Uri, onUrls: (List<String>) -> Unit)
}
