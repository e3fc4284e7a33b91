/*
 * Presenter contract for the wallet screen: loading data and showing the voucher popup.
 */
package io.belvinor.android.podcast.app.pay.wallet.contract

interface WalletPresenter {

    fun loadData()

    fun showVoucherPopup()
}
