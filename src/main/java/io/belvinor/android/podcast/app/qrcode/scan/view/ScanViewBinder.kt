/*
 * Prepares the scan screen's views and builds its decoder. createPresenter first sizes the action
 * bar for the status bar, then wraps a ScanPresenter in QrScanPresenter and wires the back and
 * album buttons to it. The same decoder object is the scan fragment's callback, so picked photos
 * and camera scans reach one presenter.
 */
package io.belvinor.android.podcast.app.qrcode.scan.view

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCaller
import app.podcast.cosmos.R
import com.jakewharton.rxbinding4.view.clicks
import io.belvinor.android.podcast.app.binding.QrcodeScanBinding
import io.belvinor.android.podcast.app.scan.contract.QrCodeDecoder
import io.belvinor.android.podcast.app.scan.presenter.QrScanPresenter
import io.belvinor.android.podcast.utils.rxbinding.context
import io.belvinor.android.podcast.utils.rxbinding.getActivity
import io.belvinor.android.podcast.utils.immersive.getStatusBarHeight
import io.belvinor.android.podcast.utils.immersive.setPaddingToStatusBar
import io.belvinor.android.sdk.ktx.dimen.dimenToPx as getDimenPx
import io.belvinor.android.sdk.ktx.view.updateSize as setSize
import app.activityresult.ActivityResultHelper
import app.activityresult.createIntentLauncher

class ScanViewBinder {

    private fun setListener(binding: QrcodeScanBinding, presenter: QrCodeDecoder) {
        binding
            .ivBack
            .clicks()
            .doOnNext { closeScreen(binding, it) }
            .subscribe()
        // This is null when the activity is not an ActivityResultCaller, and album clicks then do
        // nothing.
        val helper = (binding.getActivity() as? ActivityResultCaller)?.createIntentLauncher()
        binding
            .tvPhotoAlbum
            .clicks()
            .doOnNext { openGalleryPicker(helper, presenter, binding, it) }
            .subscribe()
    }

    private fun closeScreen(binding: QrcodeScanBinding, unit: Unit) {
        binding.getActivity()?.finish()
    }

    private fun openGalleryPicker(
        helper: ActivityResultHelper<Intent, ActivityResult>?,
        presenter: QrCodeDecoder,
        binding: QrcodeScanBinding,
        unit: Unit
    ) {
        // ACTION_OPEN_DOCUMENT with CATEGORY_OPENABLE limits the picker to images that can be
        // opened as a stream.
        val getAlbum = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "image/*"
        }
        helper?.launch(getAlbum) {
            handlePickedImage(presenter, binding, it)
        }
    }

    private fun handlePickedImage(
        presenter: QrCodeDecoder,
        binding: QrcodeScanBinding,
        result: ActivityResult
    ) {
        // A cancelled pick or a result without a URI is ignored, so decode only receives a
        // non-null URI.
        if (result.resultCode != Activity.RESULT_OK) return
        val uri = result.data?.data ?: return
        val context = binding.context
        presenter.decode(context, uri)
    }

    private fun applyWindowInsets(binding: QrcodeScanBinding) {
        binding.layActionBar.apply {
            setPaddingToStatusBar()
            // The bar's height grows by the status bar padding set above. For example, an action
            // bar of 144 px with a 72 px status bar gives 216 px, so the content keeps its full
            // 144 px.
            val titleBarHeight = context.getDimenPx(R.dimen.action_bar_height)
            setSize(
                height = titleBarHeight + getStatusBarHeight()
            )
        }
    }

    fun createPresenter(binding: QrcodeScanBinding): QrCodeDecoder {
        applyWindowInsets(binding)
        return QrScanPresenter(ScanPresenter(binding)).also {
            setListener(binding, it)
        }
    }
}
