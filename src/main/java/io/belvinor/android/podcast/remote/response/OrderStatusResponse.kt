/*
 * SingleResponse typed to OrderStatus; @Keep protects it from code shrinking.
 */
package io.belvinor.android.podcast.remote.response

import androidx.annotation.Keep
import io.belvinor.android.podcast.remote.model.OrderStatus

@Keep
class OrderStatusResponse : SingleResponse<OrderStatus>()
