/*
 * Holds an unread count for one campaign id; clear builds a record for that campaign with the
 * count at zero.
 */
package io.belvinor.android.podcast.remote.model.socket

import androidx.annotation.Keep

@Keep
data class Unread(
    var campaignId: String? = null,
    var unreadCount: Int = 0
) {
    companion object {

        fun clear(campaignId: String) = Unread(campaignId, 0)
    }
}
