/*
 * Carries the order string that AliPayPlatform passes unchanged to PayTask.payV2.
 */
package io.belvinor.android.pay.ali

import androidx.annotation.Keep

@Keep
data class AliPayInfo(val orderInfo: String)
