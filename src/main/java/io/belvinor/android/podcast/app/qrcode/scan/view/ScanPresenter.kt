/*
 * Provides the screen-side actions for QR scanning, handed to QrScanPresenter in ScanViewBinder.
 * Each result path finishes the scan activity before routing the decoded content or opening a URL,
 * so the scanner does not stay under the new screen. Failures either show a blocking tip or retry
 * the camera after a delay.
 */
package io.belvinor.android.podcast.app.qrcode.scan.view

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.podcast.cosmos.R
import router.startRouter
import io.belvinor.android.podcast.app.binding.QrcodeScanBinding
import io.belvinor.android.podcast.app.scan.contract.InvalidTipView
import io.belvinor.android.podcast.app.singleton.cosmos.openUrl
import io.belvinor.android.podcast.app.singleton.cosmos.qrcodeResultUrl
import io.belvinor.android.podcast.utils.rxbinding.context
import io.belvinor.android.podcast.utils.rxbinding.getActivity
import io.belvinor.android.podcast.utils.format.showToast
import io.belvinor.android.podcast.utils.view.dialog.showBuilderSafely
import io.belvinor.android.scan.ScanFragment
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class ScanPresenter(private val binding: QrcodeScanBinding) : InvalidTipView {

    override fun showInvalidTip(tip: String, keepScreen: Boolean) {
        // The dialog is not cancelable, so only the button closes it. With keepScreen false, that
        // button also closes the scanner.
        AlertDialog.Builder(binding.context)
            .setMessage(tip)
            .setPositiveButton(R.string.i_know) { di, _ ->
                di.dismiss()
                if (!keepScreen) {
                    binding.getActivity()?.finish()
                }
            }
            .setCancelable(false)
            .showBuilderSafely()
    }

    fun handleScanResult(content: String) {
        binding.getActivity()?.finish()
        val url = content.qrcodeResultUrl()
        binding
            .context
            .startRouter(url)
    }

    fun openUrl(url: String) {
        binding.getActivity()?.finish()
        binding.context.openUrl(url)
    }

    fun retryAfterDelay() {
        binding.context.showToast(R.string.utils_rv_connection_fails)
        // After the toast, waits two seconds on the main thread and then resets the camera of the
        // last ScanFragment. If the activity is gone or is not an AppCompatActivity, the null
        // chain does nothing.
        Observable
            .just(Unit)
            .delay(2, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .doOnNext {
                (binding.getActivity() as? AppCompatActivity)
                    ?.supportFragmentManager
                    ?.fragments
                    ?.filterIsInstance<ScanFragment>()
                    ?.lastOrNull()
                    ?.resetCamera()
            }.subscribe()
    }
}
