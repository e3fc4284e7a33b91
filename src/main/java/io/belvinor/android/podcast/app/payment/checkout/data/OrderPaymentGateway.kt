/*
 * Creates payment orders for a product id through Alipay or WeChat, reads the wallet balance, and
 * polls an order until it completes. Each pay method runs its request in the background. It sends
 * the order string and platform pay info to listener on success, and calls onFinally after success
 * or error. Only one PaymentPoller is held, and it is replaced on every pollOrder call.
 */
package io.belvinor.android.podcast.app.payment.checkout.data

import io.belvinor.android.pay.ali.AliPayInfo
import io.belvinor.android.pay.wechat.WechatPayInfo
import io.belvinor.android.podcast.remote.api.PaymentApi
import io.belvinor.android.podcast.remote.api.WalletApi

class OrderPaymentGateway {

  /**
   * Holds the active poller. It is null before polling starts and after cancel.
   */
  private var poller: PaymentPoller? = null

  fun payWithAlipay(
      pid: String,
      listener: (String, AliPayInfo) -> Unit,
      onFinally: () -> Unit
  ) {
    // listener runs only on success, but onFinally runs in both cases, so it is where loading
    // state should be cleared.
    PaymentApi.createAlipayOrder(pid)
        .doOnSuccess { (res, info) -> listener(res, info) }
        .doFinally(onFinally)
        .subscribe()
  }

  fun payWithWechat(
      pid: String,
      listener: (String, WechatPayInfo) -> Unit,
      onFinally: () -> Unit
  ) {
    PaymentApi.createWechatOrder(pid)
        .doOnSuccess { (order, info) -> listener(order, info) }
        .doFinally(onFinally)
        .subscribe()
  }

  fun cancelOrder(pid: String) = PaymentApi.createBalanceOrder(pid)

  /**
   * Hands the caller androidBalance only; any other field of the balance response is dropped.
   */
  fun fetchBalance(listener: (Long) -> Unit) {
    WalletApi
        .fetchBalance()
        .map { it.androidBalance }
        .doOnSuccess { b -> listener(b) }
        .subscribe()
  }

  /**
   * Calling this with no poller does nothing.
   */
  fun cancel() {
    poller?.cancel()
    poller = null
  }

  fun pollOrder(
      orderId: String,
      onComplete: () -> Unit,
      onTimeout: () -> Unit
  ) {
    // The old poller is stopped first so two pollers never run and report on the same gateway at
    // once.
    poller?.cancel()
    poller = PaymentPoller(
        requester = { PaymentApi.isOrderCompleted(orderId) },
        onSuccess = onComplete,
        onTimeout = onTimeout
    ).start()
  }

}
