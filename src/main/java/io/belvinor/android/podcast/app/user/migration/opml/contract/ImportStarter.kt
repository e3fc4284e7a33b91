package io.belvinor.android.podcast.app.user.migration.opml.contract

/**
 * OpmlImportPresenter implements this by opening a document picker.
 */
interface ImportStarter {
    // start import process
    fun startImport()
}
