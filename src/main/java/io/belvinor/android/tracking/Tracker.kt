/*
 * Contract for tracking: send protobuf events, observe them, set the upload network policy, and
 * bind or clear the user identity.
 */
package io.belvinor.android.tracking

import com.google.protobuf.MessageLite

interface Tracker {
    fun track(model: MessageLite)

    fun addListener(listener: EventListener)

    fun setUploadOnAnyNetwork(enabled: Boolean)

    fun login(userId: String)

    fun logout()
}
