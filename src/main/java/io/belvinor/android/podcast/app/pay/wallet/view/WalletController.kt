/*
 * Connects the wallet screen to the event bus. attach registers this controller with the activity
 * from the binding and builds the presenter through WalletViewBinder. After that, any posted
 * PaymentConstants event makes the presenter reload.
 */
package io.belvinor.android.podcast.app.pay.wallet.view

import io.belvinor.android.podcast.app.binding.ActivityWalletBinding
import io.belvinor.android.podcast.app.payment.checkout.data.PaymentConstants
import io.belvinor.android.podcast.app.pay.wallet.contract.WalletPresenter
import io.belvinor.android.podcast.app.singleton.eventbus.EventBusHelper
import io.belvinor.android.podcast.utils.rxbinding.getActivity
import org.greenrobot.eventbus.Subscribe

class WalletController {

    /**
     * This stays null until attach assigns it, so events that arrive before then are dropped by
     * the safe call.
     */
    private var presenter: WalletPresenter? = null

    fun attach(binding: ActivityWalletBinding) {
        EventBusHelper.registerWithContext(this, binding.getActivity())
        presenter = WalletViewBinder().attach(binding)
    }

    /**
     * The event's content is never read, so any PaymentConstants event causes a full loadData.
     */
    @Subscribe
    fun refreshWallet(event: PaymentConstants) {
        presenter?.loadData()
    }
}
