/*
 * RemoteModel holding nullable type and giftId, plus total and received counts that default to
 * zero.
 */
package io.belvinor.android.podcast.remote.model

import io.belvinor.android.podcast.remote.gson.RemoteModel

data class OrderUsage(
    var type: String? = null,
    var giftId: String? = null,
    var total: Int = 0,
    var received: Int = 0
) : RemoteModel
