/*
 * Sends a Message through a Messenger, logging any exception rather than letting it propagate.
 */
package io.belvinor.android.podcast.utils.format

import android.os.Message
import android.os.Messenger
import io.belvinor.android.log.LogManager

inline fun Messenger.sendMessage(msg: Message) {
    try {
        send(msg)
    } catch (e: Exception) {
        LogManager.log("$e")
    }
}
