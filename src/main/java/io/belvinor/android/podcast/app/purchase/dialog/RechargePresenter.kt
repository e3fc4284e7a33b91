/*
 * Drives the recharge page of the purchase dialog through the PayView contract. It starts payments
 * through PayManager with the hosting activity and forwards confirm and dismiss calls. It also
 * restyles six price tiles, two payment method rows and the recharge button. updateState and
 * setLoading each store their part of the state in the shared fields and then call
 * refreshRechargeButton, so the button reflects whichever combination of the two calls came last.
 * Price tiles and method rows share one selection style.
 */
package io.belvinor.android.podcast.app.purchase.dialog

import android.annotation.SuppressLint
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import app.podcast.cosmos.R
import com.ralrero.podcast.proto.PageName
import io.belvinor.android.pay.core.PayListener
import io.belvinor.android.pay.core.PayManager
import io.belvinor.android.pay.core.PayPlatform
import io.belvinor.android.podcast.app.binding.LayoutPayDialogRechargeBinding
import io.belvinor.android.podcast.app.binding.PayMethodItemBinding
import io.belvinor.android.podcast.app.binding.PriceBinding
import io.belvinor.android.podcast.app.payment.checkout.contract.PayChannel
import io.belvinor.android.podcast.app.payment.checkout.contract.PayView
import io.belvinor.android.podcast.app.singleton.event.getRootPageNames
import io.belvinor.android.podcast.utils.format.showToast
import io.belvinor.android.podcast.utils.rxbinding.getActivity
import io.belvinor.android.podcast.utils.rxbinding.getContext
import io.belvinor.android.podcast.utils.view.background.ShapeBackgrounds
import io.belvinor.android.podcast.utils.view.background.withDefaultCornerRadius
import io.belvinor.android.podcast.utils.view.background.withDefaultGradientCornerRadius

class RechargePresenter(
    private val binding: LayoutPayDialogRechargeBinding,
    private val onRecharge: (() -> Unit)?,
    private val dialog: PurchaseDialog
) : PayView {

    override fun getPageNames(): Pair<PageName, PageName> = binding.getRootPageNames()

    override fun <T> advance(
        platform: PayPlatform<T>,
        data: T,
        listener: PayListener
    ) {
        (binding.getActivity() as? AppCompatActivity)?.let {
            PayManager.pay(it, platform, data, listener)
        }
    }

    override fun onConfirm() {
        onRecharge?.invoke()
    }

    override fun setPrice(price: Int) {
        binding.getContext().showToast(price)
    }

    override fun dismiss() {
        dialog.dismiss()
    }

    override fun setTitle(balanceStr: String) {
        binding.tvRechargeStatus.text = balanceStr
    }

    /**
     * These fields hold the latest values from updateState and setLoading, because
     * refreshRechargeButton needs both sets together.
     */
    private var highlighted = false
    private var loading = false
    private var rechargeText: String? = null

    @SuppressLint("SetTextI18n")
    override fun updateState(
        price: Int?,
        method: PayChannel,
        highlighted: Boolean
    ) {
        this.highlighted = highlighted
        // Each tile decides on its own whether it is selected, by comparing its tagged amount with
        // the price.
        listOf(
            binding.priceRow1Item1,
            binding.priceRow1Item2,
            binding.priceRow1Item3,
            binding.priceRow2Item1,
            binding.priceRow2Item2,
            binding.priceRow2Item3
        ).forEach {
            it.updatePriceItem(price)
        }
        binding.wechatMethod.updateMethodItem(method == PayChannel.WECHAT)
        binding.alipayMethod.updateMethodItem(method == PayChannel.ALIPAY)

        // For example, WECHAT with price 30 gives "使用微信充值30元". A method that is not third-party
        // with a null price gives just "充值". Any third-party method other than WECHAT gets the
        // Alipay prefix.
        rechargeText = (when {
            !method.isThirdParty -> ""
            method == PayChannel.WECHAT -> "使用微信"
            else -> "使用支付宝"
        }) + "充值" + (price?.let { "${it}元" } ?: "")
        refreshRechargeButton()
    }

    override fun setLoading(loading: Boolean) {
        this.loading = loading
        refreshRechargeButton()
        // While loading, the dialog cannot be cancelled, so a back press or outside touch cannot
        // close it in the middle of a payment.
        dialog.setCancelable(!loading)
    }

    private fun PayMethodItemBinding.updateMethodItem(selected: Boolean) {
        updateSelectionStyle(root, payMethodLayout, selected)
    }

    private fun PriceBinding.updatePriceItem(selectedPrice: Int?) {
        // each price item carries its amount as a view tag
        val price = root.getTag(R.id.price) as Int
        // A null selected price deselects every tile.
        val selected = selectedPrice != null && price == selectedPrice
        updateSelectionStyle(root, priceContent, selected)
    }

    private fun updateSelectionStyle(
        frame: View,
        content: View,
        selected: Boolean
    ) {
        // The frame stroke is 2 px soft orange when selected and 1 px in the muted color
        // otherwise.
        ShapeBackgrounds.gradientStrokeColor(
            if (selected) R.color.c_soft_orange else R.color.c_black_ar03
        ).setStrokeWidth(if (selected) 2f else 1f).withDefaultGradientCornerRadius().applyTo(frame)

        if (selected) {
            ShapeBackgrounds.roundRectFillColor(R.color.c_soft_orange_ar10)
                .withDefaultCornerRadius().applyTo(content)
        } else {
            // Clearing the background removes the fill left over from an earlier selection.
            content.background = null
        }
    }

    private fun refreshRechargeButton() {
        // While loading, the label is blank and the progress bar is shown instead.
        binding.tvRecharge.text = if (loading) "" else rechargeText
        // The button uses its full color only when highlighted and not loading. Every other
        // combination uses the 40% variant.
        ShapeBackgrounds.roundRectFillColor(
            if (!highlighted || loading) R.color.c_soft_orange_ar40 else R.color.c_soft_orange
        ).withDefaultCornerRadius().applyTo(binding.tvRecharge)
        binding.progressBarLoading.isVisible = loading
    }
}
