/*
 * Logs the socket's connection lifecycle events, tagging each message with the URI. getListeners
 * returns the same stored map each time, so the base class removes exactly the listener instances
 * it registered.
 */
package app.socket

import io.socket.client.Socket
import io.socket.emitter.Emitter

class ConnectionEventListener(
  private val uri: String,
  socket: Socket,
) : SocketListenerBase(socket) {
  private val callbacks: HashMap<String, Emitter.Listener> = hashMapOf(
    "connecting" to Emitter.Listener { SocketLogger.debug("socket connecting at $uri") },
    "connect" to Emitter.Listener { SocketLogger.debug("socket connect at $uri") },
    "disconnect" to Emitter.Listener { SocketLogger.debug("socket disconnect at $uri") },
    "connect_error" to Emitter.Listener {
      SocketLogger.warn("socket connect error at $uri", it?.first() as? Throwable)
    },
    "reconnecting" to Emitter.Listener {
      // The attempt count shows as null when the first argument is missing or not an Int.
      SocketLogger.debug("socket reconnecting attempts#${it?.first() as? Int} at $uri")
    },
    "reconnect_error" to Emitter.Listener {
      SocketLogger.warn("socket reconnect error at $uri", it?.first() as? Throwable)
    },
    "reconnect_failed" to Emitter.Listener { SocketLogger.warn("socket reconnect failed at $uri") },
    "error" to Emitter.Listener {
      // A String payload is wrapped in an Exception; a missing or other-typed payload becomes
      // "unknown error".
      SocketLogger.warn("socket error at $uri", it?.first() as? Throwable ?: Exception(it?.first() as? String ?: "unknown error"))
    },
  )

  override fun getListeners(): HashMap<String, Emitter.Listener> = callbacks
}
