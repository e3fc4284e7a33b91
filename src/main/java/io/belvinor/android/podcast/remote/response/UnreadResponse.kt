/*
 * Binds SingleResponse to one Unread value, kept through code shrinking by @Keep.
 */
package io.belvinor.android.podcast.remote.response

import androidx.annotation.Keep

import io.belvinor.android.podcast.remote.model.socket.Unread

@Keep
class UnreadResponse : SingleResponse<Unread>()
