/*
 * Builds the Rx requests for paying: creating orders and deposits through the Alipay or WeChat
 * providers, paying an order from balance, and checking whether an order or deposit is complete.
 * Order creation goes through createOrderPay and deposit creation through createDepositPay. Each
 * posts the provider code, then mapPayInfo turns the reply into an (id, prepay data) pair. For
 * orders the id is read from orderId, and for deposits from id. That id is what isOrderCompleted
 * or isDepositCompleted later take.
 */
package io.belvinor.android.podcast.remote.api

import io.reactivex.Completable
import io.reactivex.Single
import io.belvinor.android.pay.ali.AliPayInfo
import io.belvinor.android.pay.wechat.WechatPayInfo
import io.belvinor.android.podcast.remote.api.http.getSingleDefault
import io.belvinor.android.podcast.remote.api.http.postCompletable
import io.belvinor.android.podcast.remote.api.http.postSingleDefault
import io.belvinor.android.podcast.remote.api.http.throwIfNull
import io.belvinor.android.podcast.remote.model.pay.PayInfoWrapper
import io.belvinor.android.podcast.remote.response.AlipayPrepayResponse
import io.belvinor.android.podcast.remote.response.DepositResponse
import io.belvinor.android.podcast.remote.response.OrderStatusResponse
import io.belvinor.android.podcast.remote.response.RemoteHttpResponse
import io.belvinor.android.podcast.remote.response.SingleResponse
import io.belvinor.android.podcast.remote.response.WechatPrepayResponse

object PaymentApi {
  /**
   * The idGetter picks which wrapper field serves as the id, so order and deposit replies share
   * one extraction path while keeping their own payload type T.
   */
  private fun <T : Any> Single<out SingleResponse<PayInfoWrapper<T>>>.mapPayInfo(idGetter: (PayInfoWrapper<T>) -> String?): Single<Pair<String, T>> =
    map { extractPayInfo(idGetter, it) }

  // Pairs the id with the prepay data; fails when the data, the id or the prepay data is missing.
  private fun <T : Any> extractPayInfo(
    idGetter: (PayInfoWrapper<T>) -> String?,
    response: SingleResponse<PayInfoWrapper<T>>
  ): Pair<String, T> {
    // Each return@run null leaves only the run lambda. A missing id or missing prepayData
    // therefore turns the whole expression into null for throwIfNull, instead of producing a
    // half-filled pair. For example, data with orderId "a1" and no prepayData gives null.
    return response.data?.run {
      (idGetter(this) ?: return@run null) to (prepayData ?: return@run null)
    }
      .throwIfNull()
  }

  private fun OrderStatusResponse.isOrderComplete(): Boolean {
    // Only the exact string "COMPLETE" counts. Null data, any other status or a different letter
    // case gives false, so the Single emits false rather than an error.
    return data?.status == "COMPLETE"
  }

  private fun DepositResponse.isDepositComplete(): Boolean {
    return data?.status == "COMPLETE"
  }

  /**
   * The cls argument fixes the payload type T. AlipayPrepayResponse yields AliPayInfo, and
   * WechatPrepayResponse yields WechatPayInfo.
   */
  private fun <T : Any> createOrderPay(
    id: String,
    provider: String,
    cls: Class<out SingleResponse<PayInfoWrapper<T>>>
  ): Single<Pair<String, T>> {
    // The same endpoint serves createBalanceOrder; only the provider value tells the two apart.
    return postSingleDefault("/order/create", cls) {
      put("id", id)
      put("provider", provider)
    }.mapPayInfo { it.orderId }
  }

  private fun <T : Any> createDepositPay(
    amount: Int,
    provider: String,
    cls: Class<out SingleResponse<PayInfoWrapper<T>>>
  ): Single<Pair<String, T>> {
    return postSingleDefault("/deposit/create", cls) {
      put("amount", amount)
      put("provider", provider)
    }.mapPayInfo { it.id }
  }

  fun createAlipayDeposit(amount: Int): Single<Pair<String, AliPayInfo>> {
    // The provider code is the same "ALIPAY_APP" string createAlipayOrder sends. The amount goes
    // out as given, with no range check here.
    return createDepositPay(amount, "ALIPAY_APP", AlipayPrepayResponse::class.java)
  }

  /**
   * The reply is parsed only as RemoteHttpResponse and no prepay data is read, so the caller
   * learns success or failure alone.
   */
  fun createBalanceOrder(id: String): Completable {
    return postCompletable("/order/create", RemoteHttpResponse::class.java) {
      put("id", id)
      put("provider", "BALANCE")
    }
  }

  fun isOrderCompleted(orderId: String): Single<Boolean> {
    return getSingleDefault("/order/get", OrderStatusResponse::class.java) {
      put("id", orderId)
    }.map { it.isOrderComplete() }
  }

  fun isDepositCompleted(depositId: String): Single<Boolean> {
    return getSingleDefault("/deposit/get", DepositResponse::class.java) {
      put("id", depositId)
    }.map { it.isDepositComplete() }
  }

  fun createAlipayOrder(id: String): Single<Pair<String, AliPayInfo>> {
    return createOrderPay(id, "ALIPAY_APP", AlipayPrepayResponse::class.java)
  }

  fun createWechatOrder(id: String): Single<Pair<String, WechatPayInfo>> {
    // "WECHAT_PAY_APP" matches the provider code used by createWechatDeposit.
    return createOrderPay(id, "WECHAT_PAY_APP", WechatPrepayResponse::class.java)
  }

  fun createWechatDeposit(amount: Int): Single<Pair<String, WechatPayInfo>> {
    return createDepositPay(amount, "WECHAT_PAY_APP", WechatPrepayResponse::class.java)
  }
}
