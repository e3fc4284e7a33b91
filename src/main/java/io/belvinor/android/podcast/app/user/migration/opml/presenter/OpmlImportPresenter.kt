/*
 * Runs an import in two asynchronous steps: startImport asks the view to pick a document, then
 * handleUri has the view read URLs from its URI and passes them to the parser. When the import
 * completes, the view shows success and ImportSuccessEvent is posted; on an error the view shows
 * the error; loading is hidden either way.
 */
package io.belvinor.android.podcast.app.user.migration.opml.presenter

import android.content.Intent
import android.net.Uri
import io.reactivex.Single
import io.belvinor.android.podcast.app.singleton.eventbus.EventBusHelper
import io.belvinor.android.podcast.app.user.migration.opml.contract.ImportStarter
import io.belvinor.android.podcast.app.user.migration.opml.contract.ImportView
import io.belvinor.android.podcast.app.user.migration.opml.contract.OpmlParser
import io.belvinor.android.podcast.app.user.migration.opml.model.ImportSuccessEvent
import io.belvinor.android.podcast.app.user.migration.opml.model.OpmlParserImpl

class OpmlImportPresenter(private val view: ImportView) : ImportStarter {

    val parser: OpmlParser = OpmlParserImpl()

    override fun startImport() {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "*/*"
            putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("text/xml", "application/octet-stream"))
        }

        view.pickDocument(intent).doOnSuccess {
            handleUri(it)
        }.subscribe()
    }

    private fun handleUri(uri: Uri) {
        // Single.create wraps the view's callback, so nothing downstream runs until onUriPicked
        // calls onSuccess; if it never does, loading is never hidden.
        Single.create<List<String>> { view.onUriPicked(uri, it::onSuccess) }.flatMapCompletable {
            parser.parseUrls(it)
        }.doOnError {
            view.showImportError()
        }.doOnComplete {
            view.showImportSuccess()
            EventBusHelper.post(ImportSuccessEvent())
        }.doFinally {
            view.hideLoading()
        }.subscribe()
    }

}
