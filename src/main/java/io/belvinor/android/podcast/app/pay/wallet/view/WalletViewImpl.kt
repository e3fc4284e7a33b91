/*
 * Implements WalletView on top of the wallet binding. It writes balances into the wallet card,
 * shows the voucher exchange sheet, and puts banners into the banner container. Its only mutable
 * state is the banner view, created on the first non-empty banner list and reused after that.
 */
package io.belvinor.android.podcast.app.pay.wallet.view

import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.binding.ActivityWalletBinding
import io.belvinor.android.podcast.app.banner.BannerViewFactory
import io.belvinor.android.podcast.app.banner.contract.BannerView
import io.belvinor.android.podcast.app.verify.view.ExchangeBottomSheet
import io.belvinor.android.podcast.app.pay.wallet.contract.WalletView
import io.belvinor.android.podcast.app.singleton.event.getRootPageNames
import io.belvinor.android.podcast.model.wrapper.model.ResBannerWrapper
import io.belvinor.android.podcast.utils.rxbinding.getContext
import io.belvinor.android.sdk.ktx.view.visibleIf

class WalletViewImpl(
    private val binding: ActivityWalletBinding
) : WalletView {

    private val walletCard = binding.walletCard

    private val amountText = walletCard.tvAmount
    private val iosAmountText = walletCard.tvIOSDeviceAmount
    private val bannerContainer = binding.layBanner

    /**
     * Stays null until a non-empty banner list arrives. Later calls refresh this same instance
     * instead of creating a new one.
     */
    private var bannerPresenter: BannerView? = null

    override val pageNames get() = binding.getRootPageNames()

    /**
     * The Android balance is always written. The iOS line is formatted into the ios_device_amount
     * string only when visibleIf returns non-null for a non-empty iosBalance.
     */
    override fun showBalance(androidBalance: String, iosBalance: String) {
        amountText.text = androidBalance
        iosAmountText.visibleIf {
            iosBalance.isNotEmpty()
        }?.run {
            text = binding.getContext().getString(R.string.ios_device_amount)
                .format(iosBalance)
        }
    }

    /**
     * An empty list skips the update, leaving any existing banner view unchanged.
     */
    override fun showBanners(banners: List<ResBannerWrapper>) {
        bannerContainer.visibleIf {
            banners.isNotEmpty()
        }?.run {
            (bannerPresenter ?: BannerViewFactory.createView(this, false)
                .also { bannerPresenter = it })
                .showBanners(banners)
        }
    }

    override fun showPopup() {
        // Each call creates and shows a new ExchangeBottomSheet.
        ExchangeBottomSheet().show(binding)
    }
}
