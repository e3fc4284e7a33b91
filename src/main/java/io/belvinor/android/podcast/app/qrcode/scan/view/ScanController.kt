/*
 * Attaches a ScanFragment to the layout and connects it to the decoder that ScanViewBinder builds.
 * The callback is set before the transaction is committed, and when the binding yields no fragment
 * host the fragment is not added.
 */
package io.belvinor.android.podcast.app.qrcode.scan.view

import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.binding.QrcodeScanBinding
import io.belvinor.android.podcast.app.scan.contract.QrCodeDecoder
import io.belvinor.android.podcast.utils.rxbinding.getFragment
import io.belvinor.android.scan.ScanFragment

class ScanController(binding: QrcodeScanBinding) {
    private val presenter: QrCodeDecoder = ScanViewBinder().createPresenter(binding)
    private val scanFragment = ScanFragment()

    init {
        binding.getFragment()?.supportFragmentManager?.beginTransaction()?.let {
            scanFragment.setScanCallback(presenter)
            it.replace(R.id.layFragment, scanFragment)
                .commit()
        }
    }

    fun resumeScan() {
        scanFragment.resetCamera()
    }
}
