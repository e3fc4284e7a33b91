/*
 * Callback that gets each tracked event's name and its protobuf message.
 */
package io.belvinor.android.tracking

import com.google.protobuf.MessageLite

fun interface EventListener {
    fun onEvent(eventName: String, event: MessageLite)
}
