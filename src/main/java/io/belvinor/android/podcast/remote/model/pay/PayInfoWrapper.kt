/*
 * Pairs payment data of any type T with an order ID and an ID; all three are nullable.
 */
package io.belvinor.android.podcast.remote.model.pay

import androidx.annotation.Keep

@Keep
class PayInfoWrapper<T>(
    var prepayData: T? = null,
    var orderId: String? = null,
    var id: String? = null
)
