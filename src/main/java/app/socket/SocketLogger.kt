/*
 * Writes debug and warning messages to the Android log under the tag WebSocket, but only while
 * SocketManager is configured as enabled.
 */
package app.socket

import android.util.Log
import java.util.concurrent.CopyOnWriteArraySet
import java.util.logging.Logger

object SocketLogger {

    private val loggers = CopyOnWriteArraySet<Logger>()

    fun debug(content: String) {
        if (SocketManager.isEnabled()) {
            Log.d("WebSocket", content)
        }
    }

    fun warn(content: String, e: Throwable? = null) {
        if (SocketManager.isEnabled()) {
            Log.w("WebSocket", content, e)
        }
    }
}
