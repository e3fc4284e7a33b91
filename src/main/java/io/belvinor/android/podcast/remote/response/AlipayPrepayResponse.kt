/*
 * SingleResponse whose payload wraps AliPayInfo in PayInfoWrapper; @Keep stops code shrinking from
 * removing or renaming the class.
 */
package io.belvinor.android.podcast.remote.response

import androidx.annotation.Keep
import io.belvinor.android.pay.ali.AliPayInfo
import io.belvinor.android.podcast.remote.model.pay.PayInfoWrapper

@Keep
class AlipayPrepayResponse : SingleResponse<PayInfoWrapper<AliPayInfo>>()
