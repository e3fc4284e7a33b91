/*
 * Sets up the wallet screen in a fixed order. It fills in row icons, titles and amount fonts,
 * creates the view and presenter pair, and subscribes a click handler for each row. Last, when the
 * launching intent asks for it, it simulates a click on the voucher row. That click must come
 * after bindListeners, or no subscriber would receive it. Navigation rows open routes or a dialog
 * on the binding's context, while the voucher row goes through the presenter.
 */
package io.belvinor.android.podcast.app.pay.wallet.view

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import app.podcast.cosmos.R
import com.jakewharton.rxbinding3.view.clicks
import router.startRouter
import io.belvinor.android.podcast.app.binding.ActivityWalletBinding
import io.belvinor.android.podcast.app.pay.wallet.contract.WalletPresenter
import io.belvinor.android.podcast.app.pay.wallet.presenter.WalletPresenterImpl
import io.belvinor.android.podcast.app.singleton.cosmos.qaPath
import io.belvinor.android.podcast.app.singleton.service.router.view.openDialog
import io.belvinor.android.podcast.utils.font.BarlowTypeface
import io.belvinor.android.podcast.utils.immersive.applyTopMargin
import io.belvinor.android.podcast.utils.rxbinding.clickEvents
import io.belvinor.android.podcast.utils.rxbinding.getActivity
import io.belvinor.android.podcast.utils.rxbinding.getContext
import io.belvinor.android.sdk.ktx.content.getColorCompat

class WalletViewBinder {

    fun attach(binding: ActivityWalletBinding): WalletPresenter {
        binding.populateViews()

        // WalletViewImpl wraps the binding as the view and is given to WalletPresenterImpl. The
        // presenter is returned so the controller can call loadData on it later.
        val presenter = WalletViewImpl(binding).run {
            WalletPresenterImpl(this)
        }

        binding.bindListeners(presenter)

        // A missing activity or intent, or an extra that is absent or false, skips the simulated
        // click.
        binding
            .getActivity()
            ?.intent
            ?.getBooleanExtra("wallet_need_show_voucher_dialog", false)
            ?.takeIf { it }
            ?.let {
                // 直接点击兑换券，显示兑换券对话框
                binding.voucherRow.root.performClick()
            }

        return presenter
    }

    /**
     * The disposables these subscriptions return are not stored; the CheckResult suppression
     * covers that.
     */
    @SuppressLint("CheckResult")
    private fun ActivityWalletBinding.bindListeners(presenter: WalletPresenter) {
        // 返回
        ivBack
            .clicks()
            .subscribe { onBackClick() }

        // 充值
        rechargeRow
            .clickEvents()
            .subscribe { onRechargeClick() }

        // 已购
        purchasedRow
            .clickEvents()
            .subscribe { onPurchasedClick() }

        // 兑换券
        voucherRow
            .clickEvents()
            .subscribe { onVoucherClick(presenter) }

        // 交易记录
        transactionRow
            .clickEvents()
            .subscribe { onTransactionClick() }

        // 常见问题
        feedbackRow
            .clickEvents()
            .subscribe { onFeedbackClick() }
    }

    private fun ActivityWalletBinding.onBackClick() {
        getActivity()?.finish()
    }

    /**
     * This opens the dialog registered under the "recharge" key through openDialog on the hosting
     * activity. Nothing happens when the binding has no activity.
     */
    private fun ActivityWalletBinding.onRechargeClick() {
        getActivity()
            ?.openDialog("recharge")
    }

    private fun ActivityWalletBinding.onPurchasedClick() {
        // The route string goes straight to startRouter on the binding's context;
        // onTransactionClick does the same with its own route.
        getContext().startRouter("cosmos://page.cos/purchasedList")
    }

    /**
     * Unlike the other handlers, this is not an extension, because it needs only the presenter,
     * which decides how the voucher popup is shown.
     */
    private fun onVoucherClick(presenter: WalletPresenter) {
        presenter.showVoucherPopup()
    }

    private fun ActivityWalletBinding.onTransactionClick() {
        getContext().startRouter("cosmos://page.cos/transactionList")
    }

    private fun ActivityWalletBinding.onFeedbackClick() {
        getContext().startRouter(qaPath)
    }

    private fun ActivityWalletBinding.populateViews() {
        rootLayout
            .run {
                // applyTopMargin is applied to the root layout before the rows are filled.
                applyTopMargin(this)
            }

        rechargeRow
            .run {
                icon.setImageResource(R.drawable.ic_settings_personal_top_up)
                title.setText(R.string.wallet_recharge)
            }

        purchasedRow
            .run {
                icon.setImageResource(R.drawable.ic_settings_personal_purchased_item)
                title.setText(R.string.purchased_content)
            }

        voucherRow
            .run {
                icon.setImageResource(R.drawable.ic_settings_personal_voucher)
                title.setText(R.string.voucher)
            }

        transactionRow
            .run {
                // The transaction row reuses the purchased-item icon.
                icon.setImageResource(R.drawable.ic_settings_personal_purchased_item)
                title.setText(R.string.transaction_record)
            }

        feedbackRow
            .run {
                icon.run {
                    setImageResource(R.drawable.ic_settings_personal_feedback)
                    // The feedback icon is the only one given a tint, set to the soft_orange
                    // color.
                    imageTintList = ColorStateList.valueOf(
                        getContext().getColorCompat(R.color.soft_orange)
                    )
                }
                title.setText(R.string.common_problem)
            }

        // 金额数字字体
        walletCard
            .run {
                // All three amount fields get the same Barlow medium typeface, which is fetched
                // once for each field.
                arrayOf(tvAmount, tvBalanceUnit, tvIOSDeviceAmount).forEach {
                    it.typeface = BarlowTypeface.getBarlowMedium(getContext())
                }
            }
    }
}
