package app.socket

import io.socket.client.Socket
import io.socket.emitter.Emitter
import kotlin.reflect.KClass

class SocketEventListener<T : Any>(
  socket: Socket,
  private val deserializer: JsonDeserializer,
  private val eventName: String,
  private val dataType: KClass<T>,
  private val onEvent: (T) -> Unit,
) : SocketListenerBase(socket) {
  /**
   * Holds one entry keyed by eventName, and the same Emitter.Listener instance is returned each time, so detach
   * unregisters exactly what attach registered.
   */
  private val callbacks: HashMap<String, Emitter.Listener> = hashMapOf(eventName to Emitter.Listener { dispatchEvent(it) })

  override fun getListeners(): HashMap<String, Emitter.Listener> = callbacks

  // Deserializes on the main thread; failures are logged and the event is dropped.
  private fun dispatchEvent(args: Array<Any?>?) = runOnMain {
    runCatching { deserializer.deserialize(args, dataType) }
      .onFailure { SocketLogger.warn("deserialize data failed", it) }
      .getOrNull()
      ?.let { onEvent(it) }
  }
}
