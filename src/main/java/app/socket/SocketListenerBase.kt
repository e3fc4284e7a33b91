/*
 * Subclasses supply an event-to-listener map: attach registers each entry on the socket, and
 * detach unregisters them.
 */
package app.socket

import android.os.Handler
import android.os.Looper
import io.socket.client.Socket
import io.socket.emitter.Emitter

abstract class SocketListenerBase(private val socket: Socket) {
  private val handler = Handler(Looper.getMainLooper())

  protected abstract fun getListeners(): Map<String, Emitter.Listener>

  fun detach() {
    getListeners().forEach { (k, v) -> socket.off(k, v) }
    // A null token clears every pending action posted by runOnMain, so none run after detach.
    handler.removeCallbacksAndMessages(null)
  }

  protected fun runOnMain(action: () -> Unit) {
    handler.post(ActionRunnable(action))
  }

  fun attach() {
    getListeners().forEach { (name, cb) -> socket.on(name, cb) }
  }
}
