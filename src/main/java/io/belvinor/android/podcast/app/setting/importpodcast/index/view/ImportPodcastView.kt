/*
 * Implements the screen side of the OPML import contract for the import page. It owns a blocking
 * loading dialog and an activity-result relay taken from the binding. pickDocument launches the
 * given picker intent through that relay and turns the result into a Maybe of the chosen Uri.
 * onUriPicked shows the dialog and hands the Uri to OpmlParser with the caller's callback. The
 * remaining methods show a failure toast, dismiss the dialog or open the subscription screen.
 */
package io.belvinor.android.podcast.app.setting.importpodcast.index.view

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResult
import app.podcast.cosmos.R
import app.activityresult.ActivityResultHelper
import io.reactivex.Maybe
import io.reactivex.MaybeEmitter
import io.belvinor.android.podcast.app.binding.ImportPodcastBinding
import io.belvinor.android.podcast.app.user.migration.opml.contract.ImportView
import io.belvinor.android.podcast.app.subscribe.view.activity.startSubscribeActivity
import io.belvinor.android.podcast.remote.opml.parser.OpmlParser
import io.belvinor.android.podcast.utils.format.showToast
import io.belvinor.android.podcast.utils.rxbinding.context
import io.belvinor.android.podcast.utils.view.activity.intentRelay
import io.belvinor.android.podcast.utils.view.dialog.showSafely
import io.belvinor.android.podcast.widget.dialog.createBlockingDialog

class ImportPodcastView(private val binding: ImportPodcastBinding) : ImportView {

    /**
     * The dialog is created once with the import title, and showLoading and hideLoading reuse this
     * same instance.
     */
    private val loadingDialog = binding.context.createBlockingDialog(
        binding.context.getString(R.string.import_podcast)
    )

    /**
     * May be null; pickDocument then creates a Maybe that never emits.
     */
    private val resultLauncher = binding.intentRelay()

    override fun onUriPicked(uri: Uri, onParseSuccess: (List<String>) -> Unit) {
        // The dialog stays up while parsing and goes away only when hideLoading is called.
        showLoading()
        OpmlParser.parseOpml(binding.context, uri, onParseSuccess)
    }

    override fun showImportError() {
        binding.context.showToast(R.string.import_podcast_fail)
    }

    override fun hideLoading() {
        loadingDialog.dismiss()
    }

    override fun showImportSuccess() {
        binding.context.startSubscribeActivity()
    }

    override fun pickDocument(intent: Intent): Maybe<Uri> {
        return Maybe.create { emitter -> resultLauncher?.emitPickerResult(intent, emitter) }
    }

    fun showLoading() {
        loadingDialog.showSafely()
    }

    private fun ActivityResultHelper<Intent, ActivityResult>.emitPickerResult(
        intent: Intent,
        emitter: MaybeEmitter<Uri>,
    ) {
        launch(intent) {
            it.emitPickedUri(emitter)
        }
    }

    // Emits the picked document's Uri only when the picker finished with RESULT_OK
    private fun ActivityResult.emitPickedUri(emitter: MaybeEmitter<Uri>) {
        // A cancelled pick, or an OK result that carries no data Uri, emits nothing.
        takeIf { resultCode == Activity.RESULT_OK }?.data?.data?.let {
            emitter.onSuccess(it)
            emitter.onComplete()
        }
    }
}
