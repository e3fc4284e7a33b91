package app.socket

import h.c.b.f0
import h.c.c.a.a_2

class ConnectionEventListener(
  private val uri: String,
  socket: f0,
) : SocketListenerBase(socket) {
  private val callbacks: HashMap<String, a_2> = hashMapOf(
    "connecting" to a_2 { SocketLogger.instance.debug("socket connecting at $uri") },
    "connect" to a_2 { SocketLogger.instance.debug("socket connect at $uri") },
    "disconnect" to a_2 { SocketLogger.instance.debug("socket disconnect at $uri") },
    "connect_error" to a_2 {
      SocketLogger.instance.warn("socket connect error at $uri", it?.first() as? Throwable)
    },
    "reconnecting" to a_2 {
      // The attempt count is logged only when the first argument is an Int; otherwise it prints
      // null.
      SocketLogger.instance.debug("socket reconnecting attempts#${it?.first() as? Int} at $uri")
    },
    "reconnect_error" to a_2 {
      SocketLogger.instance.warn("socket reconnect error at $uri", it?.first() as? Throwable)
    },
    "reconnect_failed" to a_2 { SocketLogger.instance.warn("socket reconnect failed at $uri") },
    "error" to a_2 {
      // The error may carry a Throwable or a String; a String becomes an Exception message, and
      // anything else falls back to "unknown error".
      SocketLogger.instance.warn("socket error at $uri", it?.first() as? Throwable ?: Exception(it?.first() as? String ?: "unknown error"))
    },
  )

  override fun getListeners(): HashMap<String, a_2> = callbacks
}
