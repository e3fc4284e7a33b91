/*
 * Pairs an optional user with the optional date they received something.
 */
package io.belvinor.android.podcast.remote.model

import java.util.Date

data class GiftReceiver(
    var user: User? = null,
    var receivedAt: Date? = null
)
