/*
 * Presenter-facing view side of the purchase dialog. It keeps three pieces of state (loading,
 * recharge needed and selected channel). After each change to them, it redraws the buy button from
 * all three in `refreshPriceBuy`. It highlights the chosen pay-method row and starts payment
 * through `PayManager` with the host FragmentActivity. On insufficient balance it switches the
 * `ContentToggle` to a recharge view, and restores the buy view when that view is dismissed.
 */
package io.belvinor.android.podcast.app.purchase.dialog

import androidx.core.view.isVisible
import app.podcast.cosmos.R
import com.ralrero.podcast.proto.PageName
import io.belvinor.android.pay.core.PayListener
import io.belvinor.android.pay.core.PayManager
import io.belvinor.android.pay.core.PayPlatform
import io.belvinor.android.podcast.app.binding.PayMethodItemBinding
import io.belvinor.android.podcast.app.payment.checkout.contract.ContentToggle
import io.belvinor.android.podcast.app.payment.checkout.contract.PayChannel
import io.belvinor.android.podcast.app.payment.checkout.contract.PayPresenter
import io.belvinor.android.podcast.app.payment.checkout.contract.PayState
import io.belvinor.android.podcast.app.payment.checkout.data.ContentInfo2 as PayProduct
import io.belvinor.android.podcast.app.singleton.event.getRootPageNames
import io.belvinor.android.podcast.utils.format.ToastUtils
import io.belvinor.android.podcast.utils.view.activity.findFragmentActivity
import io.belvinor.android.podcast.utils.view.background.ShapeBackgrounds
import io.belvinor.android.podcast.utils.view.background.withDefaultCornerRadius
import io.belvinor.android.podcast.utils.view.background.withDefaultGradientCornerRadius

class PayViewController(
    private val viewWrapper: PriceBuyHolder,
    private val ppdViewContainer: ContentToggle,
    private val payDialog: PurchaseDialog
) : PayPresenter {

    /**
     * True while a request runs. It blanks the button label, shows the spinner and makes the
     * dialog non-cancelable.
     */
    private var isLoading: Boolean = false

    /**
     * Set by `setChecked`. It changes the label only when the wallet is the selected method.
     */
    private var rechargeNeeded: Boolean = false

    /**
     * `NONE` until the user picks a row. While it is `NONE`, the button stays in its faded colour.
     */
    private var selectedMethod: PayChannel = PayChannel.NONE

    /**
     * Selected rows get a soft-orange stroke of width 2 and a tinted rounded fill. Other rows get
     * the `c_black_ar03` stroke of width 1 and no inner background.
     */
    private fun updateMethodItem(binding: PayMethodItemBinding, isSelected: Boolean) {
        binding.root.run {
            ShapeBackgrounds.gradientStrokeColor(if (isSelected) R.color.c_soft_orange else R.color.c_black_ar03)
                .setStrokeWidth(if (isSelected) 2f else 1f)
                .withDefaultGradientCornerRadius()
                .apply(this)
        }
        binding.payMethodLayout.run {
            if (isSelected) {
                ShapeBackgrounds.roundRectFillColor(R.color.c_soft_orange_ar10)
                    .withDefaultCornerRadius()
                    .apply(this)
            } else {
                background = null
            }
        }
    }

    private fun refreshPriceBuy() {
        // The first matching case wins. Loading gives an empty label, with the spinner shown
        // instead. Wallet plus recharge gives `recharge_and_buy`. Otherwise the label names the
        // chosen method, or is the plain buy text for `NONE`. For example, WECHAT with
        // `rechargeNeeded` true still shows the WeChat label.
        viewWrapper.layPriceBuy.tvBuy.text = when {
            isLoading -> {
                ""
            }
            selectedMethod == PayChannel.WALLET && rechargeNeeded -> {
                viewWrapper.context.getString(R.string.recharge_and_buy)
            }
            else -> {
                val methodName = when (selectedMethod) {
                    PayChannel.NONE -> null
                    PayChannel.ALIPAY -> "支付宝"
                    PayChannel.WECHAT -> "微信"
                    PayChannel.WALLET -> "钱包"
                }
                if (methodName != null) {
                    "使用${methodName}支付购买"
                } else {
                    "购买"
                }
            }
        }
        // Full orange only when a method is chosen and nothing is loading. This changes colour
        // only; the view's clickability is not touched here.
        ShapeBackgrounds.roundRectFillColor(
            if (selectedMethod != PayChannel.NONE && !isLoading) {
                R.color.c_soft_orange
            } else {
                R.color.c_soft_orange_ar40
            }
        ).withDefaultCornerRadius().apply(
            viewWrapper.layPriceBuy.tvBuy
        )
        viewWrapper.layPriceBuy.progressBarLoading.isVisible = isLoading
    }

    override val pageNames: Pair<PageName, PageName>
        get() = viewWrapper.layPriceBuy.getRootPageNames()

    override fun <T> advance(
        platform: PayPlatform<T>,
        payInfo: T,
        listener: PayListener
    ) {
        // If no FragmentActivity can be found from the context, nothing happens and `listener` is
        // never called.
        viewWrapper.context.findFragmentActivity()?.let {
            PayManager.pay(it, platform, payInfo, listener)
        }
    }

    override fun cancel() {
        payDialog.dismiss()
    }

    /**
     * Despite the name, this shows the given string resource as a toast.
     */
    override fun setPrice(resId: Int) {
        ToastUtils.showToast(viewWrapper.context, resId)
    }

    override fun setTitle(title: String?) {
        viewWrapper.tvTitle.text = title
    }

    /**
     * Passes the URL and default drawable to the holder's `loadPic`. How the default is used
     * depends on that lambda.
     */
    override fun setOrder(url: String, defDrawable: Int) {
        viewWrapper.loadPic(url, defDrawable)
    }

    override fun setLoading(isLoading: Boolean) {
        this.isLoading = isLoading
        refreshPriceBuy()
        // The dialog can't be dismissed by back or outside touch while loading.
        payDialog.setCancelable(!isLoading)
    }

    override fun setMessage(price: String) {
        viewWrapper.layPriceBuy.tvPrice.text = price
    }

    override fun setChecked(isChecked: Boolean) {
        rechargeNeeded = isChecked
        refreshPriceBuy()
    }

    override fun setPayMethod(method: PayChannel) {
        // All three rows are repainted, so at most one stays highlighted. With `NONE`, all are
        // cleared.
        selectedMethod = method

        viewWrapper.layPriceBuy.run {
            updateMethodItem(layMethodAlipay, method == PayChannel.ALIPAY)
            updateMethodItem(layMethodWechat, method == PayChannel.WECHAT)
            updateMethodItem(layMethodWallet, method == PayChannel.WALLET)
        }

        refreshPriceBuy()
    }

    override fun showInsufficientBalance(product: PayProduct) {
        val view = RechargeDialogBuilder().createView(
            context = viewWrapper.context,
            dialog = payDialog,
            contentInfo = product,
            onDismiss = { ppdViewContainer.show(viewWrapper.root, PayState.BUY, viewWrapper.index) }
        )
        ppdViewContainer.show(view, PayState.RECHARGE)
    }

    override fun showError(amountStr: String) {
        // Makes the wallet row's amount text visible with the given string. It stays visible;
        // nothing here hides it again.
        viewWrapper.layPriceBuy.layMethodWallet.amountText.run {
            isVisible = true
            text = amountStr
        }
    }
}
