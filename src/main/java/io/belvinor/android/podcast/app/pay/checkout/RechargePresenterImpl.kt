/*
 * Drives the recharge popup by keeping the chosen amount and payment channel and mirroring them
 * into the view. On retry it asks the gateway for an order, then hands the order's pay info to the
 * view with a listener that relays the platform result to a PayCallbacks set. A platform success
 * starts order polling, and completion shows success and either closes the popup or reloads the
 * balance. While loading is set, changes to amount or channel and new payments are ignored.
 */
package io.belvinor.android.podcast.app.pay.checkout

import app.podcast.cosmos.R
import io.belvinor.android.pay.ali.AliPayPlatform
import io.belvinor.android.pay.core.PayException
import io.belvinor.android.pay.core.PayListener
import io.belvinor.android.pay.core.PayPlatform
import io.belvinor.android.pay.wechat.WechatPay
import io.belvinor.android.podcast.app.payment.checkout.contract.PayChannel
import io.belvinor.android.podcast.app.payment.checkout.contract.PayView
import io.belvinor.android.podcast.app.payment.checkout.contract.PayViewCallback
import io.belvinor.android.podcast.app.payment.checkout.data.ContentInfo2
import io.belvinor.android.podcast.app.payment.checkout.data.PaymentConstants
import io.belvinor.android.podcast.app.payment.checkout.data.ProductPaymentGateway
import io.belvinor.android.podcast.app.singleton.eventbus.EventBusHelper
import io.belvinor.android.podcast.app.singleton.event.addClickEvent
import io.belvinor.android.podcast.app.singleton.event.addContentInfo
import io.belvinor.android.podcast.app.singleton.event.addPageNames
import io.belvinor.android.podcast.app.singleton.event.trackEvent
import io.belvinor.android.podcast.utils.text.formatYuan
import io.belvinor.android.podcast.utils.text.toCents

/**
 * info, when present, supplies the required amount as sortOrder and the tracking ids;
 * closeOnSuccess chooses dismissal over a balance reload.
 */
class RechargePresenterImpl(
    private val view: PayView,
    private val info: ContentInfo2?,
    private val closeOnSuccess: Boolean
) : PayViewCallback {

    private val controller: ProductPaymentGateway = ProductPaymentGateway()

    /**
     * Set during an order request and during order polling.
     */
    private var loading: Boolean = false
    private var amount: Int? = null
    private var payMethod: PayChannel = PayChannel.NONE

    /**
     * Render the empty state first, then load the balance asynchronously into the title.
     */
    init {
        refreshView()

        controller.fetchBalance(::showBalance)
    }

    private fun canPay(): Boolean = amount != null && payMethod != PayChannel.NONE

    private fun onRechargeSuccess() {
        view.setPrice(R.string.recharge_success)
        EventBusHelper.post(PaymentConstants())
        if (closeOnSuccess) {
            view.dismiss()
        } else {
            // Keep showing the balance while it is still below the required amount
            controller.fetchBalance {
                // With null info the balance check is skipped and onConfirm runs at once.
                if (info != null && it < info.sortOrder) showBalance(it) else view.onConfirm()
            }
        }
    }

    /**
     * Generic so that each platform gets its own pay info type from the gateway.
     */
    private fun <T> doPay(payPlatform: PayPlatform<T>, orderId: String, payInfo: T) {
        val cb = PayCallbacks().apply {
            // A platform success is not final: the order is polled by id, and loading stays on
            // until completion or timeout. A timeout clears loading without any message.
            onSuccess {
                setLoading(true)
                controller.pollOrder(
                    id = orderId,
                    onComplete = {
                        setLoading(false)
                        onRechargeSuccess()
                    },
                    onTimeout = {
                        setLoading(false)
                    }
                )
            }
            onError { view.setPrice(R.string.recharge_fail) }
            onCancel { view.setPrice(R.string.recharge_cancel) }
        }
        // The listener only relays to the callbacks registered above; a listener that is null is
        // skipped.
        view.advance(
            platform = payPlatform,
            payInfo = payInfo,
            listener = object : PayListener {

                override fun onError(exception: PayException) {
                    cb.errorListener?.invoke()
                }

                override fun onCancel() {
                    cb.cancelListener?.invoke()
                }

                override fun onSuccess() {
                    cb.successListener?.invoke()
                }
            }
        )

        trackClick("pay")
    }

    /**
     * block receives a callback that clears loading, so loading stays on until block's code
     * invokes it.
     */
    private fun runWithLoading(block: ((() -> Unit) -> Unit)) {
        setLoading(true)
        block { setLoading(false) }
    }

    private fun trackClick(content: String) {
        trackEvent {
            updateContentAddInfo {
                // The qualified name is needed because inside this block amount means the tracking
                // receiver's field.
                this@RechargePresenterImpl.amount?.let { amount = it }
                type = when (payMethod) {
                    PayChannel.WECHAT -> "WECHAT_PAY"
                    PayChannel.ALIPAY -> "ALIPAY"
                    else -> ""
                }
            }
            updateContentInfo {
                this.content = content
                title = "recharge"
            }
            info?.let { addContentInfo(it.contentType, it.id) }
            addPageNames(view.getPageNames())
            addClickEvent("popup_window_click")
        }
    }

    private fun showBalance(money: Long) {
        var text = "余额${money.formatYuan()}元"
        info?.run {
            // The shortfall never goes negative: sortOrder 500 and money 300 give 200, while money
            // 600 gives 0.
            val delta = (sortOrder - money).coerceAtLeast(0)
            // The shortfall suffix is added only when formatYuan returns non-null.
            delta.formatYuan()?.let {
                text += "，还需${it}元"
            }
        }
        view.setTitle(text)
    }

    private fun setLoading(loading: Boolean) {
        this.loading = loading
        view.setLoading(loading)
    }

    private fun refreshView() {
        view.updateState(amount, payMethod, canPay())
    }

    override fun onSuccess() {
        controller.cancel()
    }

    /**
     * Clears loading so that the user can change amount or channel and retry.
     */
    override fun onFailure() {
        setLoading(false)
    }

    override fun selectMethod(method: PayChannel) {
        if (loading) return
        payMethod = method
        refreshView()
    }

    override fun onRetry() {
        if (payMethod == PayChannel.NONE || loading) return
        // A missing amount returns silently; otherwise it goes through toCents before either
        // gateway call.
        val amount = amount ?: return
        val cent = toCents(amount)
        when (payMethod) {
            PayChannel.WECHAT -> runWithLoading { onFinally ->
                controller.payWithWechat(
                    cent,
                    { id, payInfo -> doPay(WechatPay, id, payInfo) },
                    onFinally
                )
            }
            PayChannel.ALIPAY -> runWithLoading { onFinally ->
                controller.payWithAlipay(
                    cent,
                    { id, payInfo -> doPay(AliPayPlatform, id, payInfo) },
                    onFinally
                )
            }
            else -> Unit
        }
    }

    override fun setPrice(price: Int) {
        if (loading) return
        amount = price
        refreshView()
    }

    override fun onRecharge() {
        view.onConfirm()
    }

    /**
     * Only records a tracking event.
     */
    override fun onCancel() {
        trackClick("cancel")
    }
}
