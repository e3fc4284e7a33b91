/*
 * Drives the wallet screen. On construction it asks its own repository for the balance and the
 * banners and pushes each result to the view. Showing the voucher popup also logs a tracking
 * event.
 */
package io.belvinor.android.podcast.app.pay.wallet.presenter

import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.pay.wallet.contract.WalletPresenter
import io.belvinor.android.podcast.app.pay.wallet.contract.WalletRepository
import io.belvinor.android.podcast.app.pay.wallet.contract.WalletView
import io.belvinor.android.podcast.app.pay.wallet.model.WalletRepositoryImpl
import io.belvinor.android.podcast.app.singleton.event.addPageNames
import io.belvinor.android.podcast.app.singleton.event.addViewEvent
import io.belvinor.android.podcast.app.singleton.event.contentInfo
import io.belvinor.android.podcast.app.singleton.event.trackEvent as track
import io.belvinor.android.podcast.utils.format.getString
import io.belvinor.android.podcast.utils.text.formatYuan

internal class WalletPresenterImpl(
    private val view: WalletView
) : WalletPresenter {

    private val repository: WalletRepository = WalletRepositoryImpl()

    init {
        // Loading starts in the constructor, so the view passed in must be ready for showBalance
        // and showBanners calls from then on.
        loadData()
    }

    override fun loadData() {
        // The Android balance is always formatted as yuan. An iOS balance of 0L is shown as empty
        // text.
        repository.balance
            .doOnSuccess { balance ->
                view.showBalance(
                    androidBalance = balance.androidBalance.formatYuan(),
                    iosBalance = balance.iosBalance.takeIf { it != 0L }?.formatYuan().orEmpty()
                )
            }
            // 失败时两项都显示 negative 文案
            .doOnError { view.showBalance(getString(R.string.negative), getString(R.string.negative)) }
            .subscribe()

        // Only success updates the view here, and this request runs apart from the balance
        // request.
        repository.banners
            .doOnSuccess { banners -> view.showBanners(banners) }
            .subscribe()
    }

    override fun showVoucherPopup() {
        view.showPopup()

        // Logs the content title "voucher", the view's page names when it has them, and a
        // popup_window_show view event.
        track {
            contentInfo { title = "voucher" }
            view.pageNames?.let { addPageNames(it) }
            addViewEvent("popup_window_show")
        }
    }
}
