package app.socket

import h.c.b.c0
import h.c.b.f0
import h.c.c.a.a_2
import h.c.d.a.k0
import kotlin.reflect.KClass

class SocketConnection(
        uri: String,
        options: SocketOptions,
        headerHandler: HeaderHandler,
        private val deserializer: JsonDeserializer
) {

    /**
     * Declared before init so it is already assigned when the listeners below are registered.
     */
    private val socket: f0 = c0.a(uri, options.normalize())

    init {
        // Registered on the socket, so every new transport gets the header hooks.
        socket.s().e("transport", TransportListener(headerHandler))
        ConnectionEventListener(uri, socket).attach()
    }

    fun connect() {
        socket.n()
    }

    fun disconnect() {
        socket.p()
    }

    /**
     * Returns an unattached listener. SocketManager calls attach.
     */
    fun <T : Any> on(event: String, type: KClass<T>, onEvent: (T) -> Unit)
            = SocketEventListener(socket, deserializer, event, type, onEvent)

    // hooks the header handler into the request and response headers of each transport
    private class TransportListener(private val headerHandler: HeaderHandler) : a_2 {

        override fun call(vararg os: Any?) {
            val transport = os.firstOrNull() as? k0 ?: return
            // putAll overwrites request headers of the same name. A non-map argument is skipped
            // silently.
            transport.e("requestHeaders") {
                (it?.firstOrNull() as? MutableMap<String, List<String>>)?.putAll(headerHandler.getHeaders())
            }
            transport.e("responseHeaders") {
                (it?.firstOrNull() as? Map<String, List<String>>)?.let(headerHandler::updateHeaders)
            }
        }
    }
}
