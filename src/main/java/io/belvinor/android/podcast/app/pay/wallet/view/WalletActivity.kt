/*
 * Hosts the wallet screen. It sets the status bar mode, inflates and shows the wallet layout, then
 * hands the binding to a new WalletController for wiring.
 */
package io.belvinor.android.podcast.app.pay.wallet.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import io.belvinor.android.podcast.app.binding.ActivityWalletBinding
import io.belvinor.android.podcast.utils.immersive.applyStatusBarMode
import io.belvinor.android.podcast.utils.view.getInflater

class WalletActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyStatusBarMode(this, 0)
        ActivityWalletBinding.inflate(getInflater(this)).run {
            setContentView(root)
            // attach runs after setContentView, so the layout is already on screen when the binder
            // may simulate a click on the voucher row.
            WalletController()
                .attach(this)
        }
    }
}
