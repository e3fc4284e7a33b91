/*
 * Creates wallet deposits through Alipay or WeChat, reads the balance, and polls until a deposit
 * completes. It mirrors the order gateway, but each request is keyed by an amount instead of a
 * product id, and polling checks isDepositCompleted. The pay methods call listener on success and
 * call onFinally after success or error. Only one poller is kept at a time.
 */
package io.belvinor.android.podcast.app.payment.checkout.data

import io.belvinor.android.pay.ali.AliPayInfo
import io.belvinor.android.pay.wechat.WechatPayInfo
import io.belvinor.android.podcast.remote.api.PaymentApi
import io.belvinor.android.podcast.remote.api.WalletApi

class ProductPaymentGateway {

  /**
   * Holds the active poller. It is null until pollOrder runs and again after cancel.
   */
  private var poller: PaymentPoller? = null

  fun payWithAlipay(
      amount: Int,
      listener: (String, AliPayInfo) -> Unit,
      onFinally: () -> Unit
  ) {
    // amount goes to the API unchanged, with no check here for zero or negative values.
    PaymentApi.createAlipayDeposit(amount)
        .doOnSuccess { (response, info) -> listener(response, info) }
        .doFinally(onFinally)
        .subscribe()
  }

  fun payWithWechat(
      amount: Int,
      listener: (String, WechatPayInfo) -> Unit,
      onFinally: () -> Unit
  ) {
    PaymentApi.createWechatDeposit(amount)
        .doOnSuccess { (order, info) -> listener(order, info) }
        .doFinally(onFinally)
        .subscribe()
  }

  /**
   * Reports only androidBalance as a Long.
   */
  fun fetchBalance(listener: (Long) -> Unit) {
    WalletApi
        .fetchBalance()
        .map { it.androidBalance }
        .doOnSuccess { b -> listener(b) }
        .subscribe()
  }

  fun cancel() {
    poller?.cancel()
    poller = null
  }

  fun pollOrder(
      id: String,
      onComplete: () -> Unit,
      onTimeout: () -> Unit
  ) {
    // Stops any earlier poller before starting one for the new id.
    poller?.cancel()
    poller = PaymentPoller(
        requester = { PaymentApi.isDepositCompleted(id) },
        onSuccess = onComplete,
        onTimeout = onTimeout
    ).start()
  }

}
