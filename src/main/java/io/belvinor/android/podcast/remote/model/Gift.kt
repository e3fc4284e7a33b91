/*
 * Gift record with sender, product and receivers. total and received default to 0, receivers to an
 * empty list, and isAvailable to true; createdAt and isAvailable are read-only.
 */
package io.belvinor.android.podcast.remote.model

import java.util.Date

data class Gift(
    var id: String? = null,
    var sender: User? = null,
    var total: Int = 0,
    var received: Int = 0,
    var product: Product? = null,
    var receivers: List<GiftReceiver> = emptyList(),
    val createdAt: Date? = null,
    val isAvailable: Boolean = true
)
