package app.socket

import h.c.b.f0
import h.c.c.a.a_2
import kotlin.reflect.KClass

class SocketEventListener<T>(
  socket: f0,
  private val deserializer: JsonDeserializer,
  private val eventName: String,
  private val dataType: KClass<T>,
  private val onEvent: (T) -> Unit,
) : SocketListenerBase(socket) {
  /**
   * Holds one entry keyed by eventName, and the same a_2 instance is returned each time, so detach
   * unregisters exactly what attach registered.
   */
  private val callbacks: HashMap<String, a_2> = hashMapOf(eventName to a_2 { dispatchEvent(it) })

  override fun getListeners(): HashMap<String, a_2> = callbacks

  // Deserializes on the main thread; failures are logged and the event is dropped.
  private fun dispatchEvent(args: Array<Any?>?) = runOnMain {
    runCatching { deserializer.deserialize(args, dataType) }
      .onFailure { SocketLogger.instance.warn("deserialize data failed", it) }
      .getOrNull()
      ?.let { onEvent(it) }
  }
}
