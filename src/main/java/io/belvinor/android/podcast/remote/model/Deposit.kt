/*
 * Deposit record, a RemoteItem, holding amount as a Long that defaults to 0 and status as a plain
 * nullable String.
 */
package io.belvinor.android.podcast.remote.model

import androidx.annotation.Keep
import io.belvinor.android.podcast.remote.gson.RemoteItem
import java.util.Date

@Keep
data class Deposit(
    var id: String? = null,
    var uid: String? = null,
    var amount: Long = 0L,
    var status: String? = null,
    var platform: String? = null,
    var createdAt: Date? = null
) : RemoteItem {
    /**
     * Known status strings; nothing limits status to these four values.
     */
    object Status {
        const val FAILED = "FAILED"
        const val COMPLETE = "COMPLETE"
        const val PENDING = "PENDING"
        const val CLOSED = "CLOSED"
    }
}
