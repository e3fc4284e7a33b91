/*
 * View contract that the wallet presenter drives: it receives formatted balances, banners and the
 * voucher popup, and supplies page names for tracking.
 */
package io.belvinor.android.podcast.app.pay.wallet.contract

import com.ralrero.podcast.proto.PageName
import io.belvinor.android.podcast.model.wrapper.model.ResBannerWrapper

interface WalletView {

    val pageNames: Pair<PageName, PageName>?

    fun showBalance(androidBalance: String, iosBalance: String)

    fun showBanners(banners: List<ResBannerWrapper>)

    /**
     * 代金券弹窗
     * [WalletPresenter.showVoucherPopup]
     * */
    fun showPopup()
}
