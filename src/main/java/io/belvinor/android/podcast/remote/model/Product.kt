/*
 * Priced item; purchaseCount and purchasers default to zero and empty, and target may reference
 * any RemoteItem.
 */
package io.belvinor.android.podcast.remote.model

import androidx.annotation.Keep
import io.belvinor.android.podcast.remote.gson.RemoteItem

@Keep
class Product(
    var id : String? = null,
    var price : Int? = null,
    var purchaseCount: Int = 0,
    var purchasers: List<User> = emptyList(),
    var target: RemoteItem? = null
)
