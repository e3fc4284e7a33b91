package app.socket

import android.os.Handler
import android.os.Looper
import h.c.b.f0
import h.c.c.a.a_2

abstract class SocketListenerBase(private val socket: f0) {
  private val handler = Handler(Looper.getMainLooper())

  protected abstract fun getListeners(): Map<String, a_2>

  fun detach() {
    getListeners().forEach { (k, v) -> socket.d(k, v) }
    // Drops every queued main-thread dispatch, so events received before detach are not delivered
    // afterwards.
    handler.removeCallbacksAndMessages(null)
  }

  protected fun runOnMain(action: () -> Unit) {
    handler.post(ActionRunnable(action))
  }

  fun attach() {
    getListeners().forEach { (name, cb) -> socket.e(name, cb) }
  }
}
