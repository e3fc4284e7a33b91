/*
 * A checkout presenter that drives a purchase popup. It binds the product into the view, keeps the
 * chosen payment channel and, on recharge, starts a WeChat, Alipay or wallet payment through an
 * OrderPaymentGateway. SDK payments go through view.advance, whose PayListener results are
 * forwarded to locally built PayCallbacks; a successful SDK payment turns loading back on and
 * polls the order. One loading flag, changed only through setLoading, blocks channel switches,
 * cancels and new payments while a flow runs. Subclasses supply showPayDialog and receive a
 * callback that clears loading.
 */
package io.belvinor.android.podcast.app.pay.checkout

import app.podcast.cosmos.R
import io.belvinor.android.pay.ali.AliPayPlatform
import io.belvinor.android.pay.core.PayException
import io.belvinor.android.pay.core.PayListener
import io.belvinor.android.pay.core.PayPlatform
import io.belvinor.android.pay.wechat.WechatPay
import io.belvinor.android.podcast.app.payment.checkout.contract.PayCallback
import io.belvinor.android.podcast.app.payment.checkout.contract.PayChannel
import io.belvinor.android.podcast.app.payment.checkout.contract.PayPresenter
import io.belvinor.android.podcast.app.payment.checkout.data.ContentInfo2
import io.belvinor.android.podcast.app.payment.checkout.data.OrderPaymentGateway
import io.belvinor.android.podcast.app.payment.checkout.data.PaymentConstants
import io.belvinor.android.podcast.app.singleton.eventbus.EventBusHelper
import io.belvinor.android.podcast.app.singleton.event.addClickEvent
import io.belvinor.android.podcast.app.singleton.event.addContentInfo
import io.belvinor.android.podcast.app.singleton.event.addPageNames
import io.belvinor.android.podcast.app.singleton.event.trackEvent
import io.belvinor.android.podcast.utils.text.formatYuan as formatPrice
import io.belvinor.android.podcast.utils.text.formatYuan

abstract class PurchasePresenter(
    private val view: PayPresenter,
    private val product: ContentInfo2
) : PayCallback {

    /**
     * Starts as NONE, and init pushes it to the view, so onRecharge does nothing until a channel
     * is chosen.
     */
    private var payMethod: PayChannel = PayChannel.NONE
    private val paymentFlow = OrderPaymentGateway()
    private var loading = false

    abstract fun showPayDialog(stopLoading: () -> Unit)

    /**
     * Loading is not cleared here: the subclass dialog gets a lambda that clears it, so loading
     * stays true until the subclass invokes it.
     */
    private fun stopLoading() {
        showPayDialog { setLoading(false) }
    }

    /**
     * Runs after the property initializers, so loading is false and the setPayMethod guard lets
     * the initial NONE through.
     */
    init {
        setPayMethod(payMethod)
        bindProduct(product)
    }

    final override fun setPayMethod(method: PayChannel) {
        // The method can't be switched while a payment is in progress
        if (loading) {
            return
        }
        payMethod = method
        view.setPayMethod(method)
    }

    private fun <T> pay(
        platform: PayPlatform<T>,
        orderId: String,
        payInfo: T
    ) {
        // On SDK success, loading is set again and pollOrder gets two lambdas: one shows the
        // dialog through stopLoading, the other clears loading directly.
        val payCallbacks = PayCallbacks().apply {
            onSuccess {
                setLoading(true)
                paymentFlow.pollOrder(orderId, { stopLoading() }, { setLoading(false) })
            }
            onError {
                view.setPrice(R.string.buy_fail)
            }
            onCancel {
                view.setPrice(R.string.buy_cancel)
            }
        }

        // The adapter calls the matching nullable listener for each outcome. The PayException
        // detail is not passed on.
        view.advance(platform, payInfo, object : PayListener {
            override fun onSuccess() {
                payCallbacks.successListener?.invoke()
            }

            override fun onError(exception: PayException) {
                payCallbacks.errorListener?.invoke()
            }

            override fun onCancel() {
                payCallbacks.cancelListener?.invoke()
            }
        })
    }

    /**
     * The view's spinner and the flag are updated together, so the guards always match what the
     * user sees.
     */
    private fun setLoading(loading: Boolean) {
        view.setLoading(loading)
        this.loading = loading
    }

    private fun bindProduct(info: ContentInfo2) {
        view.apply {
            setOrder(info.title.orEmpty(), info.duration)
            setTitle(info.coverUrl)
            // sortOrder is treated as the price here and is compared with the balance elsewhere.
            setMessage(info.sortOrder.formatPrice())
        }
    }

    override fun onSuccess() {
        paymentFlow.cancel()
    }

    override fun onFailure() {
        // Example: a balance of 500 against a sortOrder of 800 shows "(¥…)" with the formatted 500
        // and calls setChecked(true). Loading is cleared at once, before the balance arrives.
        paymentFlow.fetchBalance { balance ->
            view.apply {
                showError("(¥${balance.formatYuan()})")
                setChecked(balance < product.sortOrder)
            }
        }
        setLoading(false)
    }

    override fun onRecharge() {
        // Only start paying when a method is chosen, nothing is in progress and the product has an order id
        (if (payMethod != PayChannel.NONE && !loading) payMethod else null)?.let { method ->
            product.description?.let { code ->
                startPay(code, method)
            }
        }
    }

    override fun onCancel() {
        if (loading) {
            return
        }
        view.cancel()
        trackClick("cancel")
    }

    private fun startPay(
        orderId: String,
        payMethod: PayChannel
    ) {
        // onRecharge filters out NONE, so the empty branch is not reached from it.
        when (payMethod) {
            PayChannel.NONE -> {

            }

            PayChannel.WECHAT -> {
                // runPayFlow sets loading first. The gateway hands back the order id and pay info,
                // and the inner orderId shadows the parameter.
                runPayFlow { stopLoading ->
                    paymentFlow.payWithWechat(orderId, { orderId, payInfo ->
                        pay(WechatPay, orderId, payInfo)
                    }, stopLoading)
                }
            }

            PayChannel.ALIPAY -> {
                runPayFlow { stopLoading ->
                    paymentFlow.payWithAlipay(orderId, { orderId, payInfo ->
                        pay(AliPayPlatform, orderId, payInfo)
                    }, stopLoading)
                }
            }

            PayChannel.WALLET -> {
                // Pay from the balance if it covers the price, otherwise tell the view it is too low
                paymentFlow.fetchBalance { balance ->
                    if (balance >= product.sortOrder) {
                        setLoading(true)

                        // When the completable finishes, a PaymentConstants event is posted and
                        // the subclass dialog is shown. An error only sets the failure text.
                        paymentFlow.cancelOrder(orderId)
                            .doOnComplete {
                                EventBusHelper.post(PaymentConstants())
                                stopLoading()
                            }
                            .doOnError {
                                view.setPrice(R.string.buy_fail)
                            }.subscribe()
                    } else {
                        view.showInsufficientBalance(product)
                    }
                }
            }
        }
        // This runs as soon as the requests are started, before any asynchronous result, and for
        // every channel.
        trackClick("pay")
    }

    private fun runPayFlow(startPay: (() -> Unit) -> Unit) {
        setLoading(true)
        startPay { setLoading(false) }
    }

    private fun trackClick(
        content: String
    ) {
        trackEvent {
            updateContentInfo {
                this.content = content
                title = "buying"
            }
            addContentInfo(product.contentType, product.id)
            updateContentAddInfo {
                amount = product.sortOrder
                // Reads the current field, so a NONE channel, for example a cancel before any
                // choice, logs an empty type.
                type = when (payMethod) {
                    PayChannel.WECHAT -> "WECHAT_PAY"
                    PayChannel.ALIPAY -> "ALIPAY"
                    PayChannel.WALLET -> "BALANCE_PAY"
                    else -> ""
                }
            }
            addPageNames(view.pageNames)
            addClickEvent("popup_window_click")
        }
    }
}
