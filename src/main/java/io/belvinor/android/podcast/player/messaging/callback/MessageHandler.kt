/*
 * Single-method callback that receives an Android Message for processing.
 */
package io.belvinor.android.podcast.player.messaging.callback

import android.os.Message

fun interface MessageHandler {
  fun handleMessage(message: Message)
}
