/*
 * Hosts the QR scan screen: it inflates the layout, and ScanController puts the scan fragment in
 * place and wires the presenter. The camera is reset on every resume, including the first after
 * onCreate, so scanning restarts when the user returns.
 */
package io.belvinor.android.podcast.app.qrcode.scan.view

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import io.belvinor.android.podcast.app.binding.QrcodeScanBinding
import io.belvinor.android.podcast.utils.immersive.applyStatusBarMode
import io.belvinor.android.podcast.utils.view.inflater

class ScanActivity : AppCompatActivity() {

    private var controller: ScanController? = null

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyStatusBarMode(0)
        val binding = QrcodeScanBinding.inflate(inflater)
        setContentView(binding.root)
        controller = ScanController(binding)
    }

    override fun onResume() {
        super.onResume()
        controller?.resumeScan()
    }
}
