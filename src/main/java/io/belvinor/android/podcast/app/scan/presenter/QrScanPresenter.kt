/*
 * Handles decoded QR text for the scan page. When the network is validated, it sends the text to
 * the censor service, then opens it as a URL, hands it to the page, or shows a sensitive-content
 * tip. Camera errors and image decode failures show the identify-fail tip instead, with the flag
 * set only for decode and request failures. Image decoding feeds its text back through onScanned,
 * so gallery images pass the same network and censor checks as camera scans.
 */
package io.belvinor.android.podcast.app.scan.presenter

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import androidx.core.content.ContextCompat
import app.podcast.cosmos.R
import io.belvinor.android.camera.controller.CameraException
import io.belvinor.android.podcast.app.qrcode.scan.view.ScanPresenter
import io.belvinor.android.podcast.app.censor.CensorService
import io.belvinor.android.podcast.app.scan.contract.QrCodeDecoder
import io.belvinor.android.podcast.app.singleton.state.AppHolder
import io.belvinor.android.podcast.model.isPass
import io.belvinor.android.podcast.utils.bitmap.QrCodeScanner
import io.belvinor.android.podcast.utils.format.ResourceUtils
import io.belvinor.android.podcast.utils.text.isCosmosPageUrl
import io.belvinor.android.podcast.utils.text.isValidWebUrl

class QrScanPresenter(private val page: ScanPresenter) : QrCodeDecoder {

    private val censorService = CensorService()

    private fun showTextResult(content: String) {
        // Web or app page URLs are opened; any other text goes to the page as a plain scan result.
        if (content.isValidWebUrl() || content.isCosmosPageUrl()) {
            page.openUrl(content)
        } else {
            page.handleScanResult(content)
        }
    }

    // true only when the active network has been validated as reaching the internet
    private fun isNetworkAvailable(context: Context): Boolean {
        return try {
            val cm = ContextCompat.getSystemService(context, ConnectivityManager::class.java)
            cm?.let { manager ->
                manager.getNetworkCapabilities(manager.activeNetwork)
                    ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) == true
            } ?: false
        } catch (e: Exception) {
            false
        }
    }

    private fun showIdentifyFailTip(isNetworkError: Boolean) {
        page.showInvalidTip(ResourceUtils.getString(R.string.identify_fail_tip), isNetworkError)
    }

    override fun onScanned(text: String) {
        // Without a validated network, no censor request is sent and the page is asked to retry
        // later.
        if (!isNetworkAvailable(AppHolder.app)) {
            page.retryAfterDelay()
            return
        }
        censorService.checkContent(text)
                .doOnSuccess {
                    if (it.isPass) {
                        showTextResult(text)
                    } else {
                        page.showInvalidTip(sensitiveMessage(it.content))
                    }
                }
                .subscribe({}, { showIdentifyFailTip(true) })
    }

    override fun onError(exception: CameraException) {
        showIdentifyFailTip(false)
    }

    override fun decode(context: Context, uri: Uri) {
        QrCodeScanner.scanQrCode(context, uri, ::onScanned) {
            showIdentifyFailTip(true)
        }
    }

    // the censored content decides between the blacklist tip and the sensitive words tip
    private fun sensitiveMessage(content: String?): String =
        ResourceUtils.getString(
            when {
                // Failing text that is itself a web URL gets the blacklist tip; null or plain text
                // gets the sensitive words tip.
                content != null && content.isValidWebUrl() -> R.string.blacklist_tip
                else -> R.string.sensitive_words_tip
            }
        )
}
