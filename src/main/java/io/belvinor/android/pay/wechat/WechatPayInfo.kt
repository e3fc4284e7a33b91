/*
 * Fields copied one-to-one into a PayReq by WechatPay.pay; package is backticked as a Kotlin
 * keyword.
 */
package io.belvinor.android.pay.wechat

import androidx.annotation.Keep

@Keep
data class WechatPayInfo(
    val sign: String,
    val timestamp: String,
    val partnerid: String,
    val `package`: String,
    val appid: String,
    val noncestr: String,
    val prepayid: String
)
