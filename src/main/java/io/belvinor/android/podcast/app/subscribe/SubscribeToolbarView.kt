/*
 * Implements the import view for the subscription screen on top of the toolbar binding. It
 * switches toolbar buttons for edit mode, shows and hides a blocking import dialog, shows toasts,
 * builds the share bottom bar, and passes OPML files to the parser.
 */
package io.belvinor.android.podcast.app.subscribe

import android.net.Uri
import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.binding.PodShareBinding
import io.belvinor.android.podcast.app.subscribe.contract.ImportView
import io.belvinor.android.podcast.app.subscribe.contract.SubscribePresenter
import io.belvinor.android.podcast.app.share2.ShareView
import io.belvinor.android.podcast.app.share.dialog.ShareInfoBinder
import io.belvinor.android.podcast.utils.rxbinding.context
import io.belvinor.android.podcast.utils.format.ToastUtils
import io.belvinor.android.podcast.remote.opml.parser.OpmlParser
import io.belvinor.android.podcast.utils.view.animation.fadeIn
import io.belvinor.android.podcast.utils.view.animation.fadeOut
import io.belvinor.android.podcast.utils.view.dialog.showSafely
import io.belvinor.android.podcast.widget.dialog.createBlockingDialog

class SubscribeToolbarView(private val binding: PodShareBinding) : ImportView {

    private val cancelText = binding.toolbar.cancelText
    private val shareButton = binding.toolbar.shareButton
    private val moreButton = binding.toolbar.moreButton
    /**
     * Created once with the view and reused, so showLoading and hideLoading act on the same
     * dialog.
     */
    private val importDialog = binding.context.createBlockingDialog(binding.context.getString(R.string.import_podcast))

    /**
     * Edit mode shows cancel and hides more and share; leaving edit mode reverses all three with
     * fades.
     */
    override fun setEditMode(editMode: Boolean) {
        if (editMode) cancelText.fadeIn() else cancelText.fadeOut()
        if (editMode) moreButton.fadeOut() else moreButton.fadeIn()
        if (editMode) shareButton.fadeOut() else shareButton.fadeIn()
    }

    /**
     * The bottom bar shares this screen's binding and reports to the given host presenter.
     */
    override fun createBottomBar(hostPresenter: SubscribePresenter): ShareView {
        return ShareInfoBinder().createPresenter(binding, hostPresenter)
    }

    override fun showToast(str: String) {
        ToastUtils.showToast(binding.context, str)
    }

    override fun hideLoading() {
        importDialog.dismiss()
    }

    override fun showLoading() {
        importDialog.showSafely()
    }

    /**
     * OpmlParser delivers the parsed URLs through callback; nothing is returned here.
     */
    override fun parseUrls(uri: Uri, callback: (List<String>) -> Unit) {
        OpmlParser.parseOpml(binding.context, uri, callback)
    }
}
