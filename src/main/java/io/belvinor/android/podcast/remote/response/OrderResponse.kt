/*
 * Concrete SingleResponse subclass whose type argument is fixed to Order.
 */
package io.belvinor.android.podcast.remote.response

import io.belvinor.android.podcast.remote.model.Order

class OrderResponse : SingleResponse<Order>()
