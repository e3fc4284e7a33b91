/*
 * Enumerates payment methods; isThirdParty is true for ALIPAY and WECHAT only.
 */
package io.belvinor.android.podcast.app.payment.checkout.contract

enum class PayChannel {
  NONE,
  ALIPAY,
  WECHAT,
  WALLET;

  val isThirdParty: Boolean
    get() = this == ALIPAY || this == WECHAT
}
