/*
 * Wraps one socket.io client socket for a single URI. The socket is built from the normalized
 * options, and its transports send and receive headers through the header handler. Typed event
 * subscriptions share the deserializer. connect and disconnect pass straight through to the
 * underlying socket.
 */
package app.socket

import io.socket.client.IO
import io.socket.client.Socket
import io.socket.emitter.Emitter
import io.socket.engineio.client.Transport
import kotlin.reflect.KClass

class SocketConnection(
        uri: String,
        options: SocketOptions,
        headerHandler: HeaderHandler,
        private val deserializer: JsonDeserializer
) {

    private val socket: Socket = IO.socket(uri, options.normalize())

    init {
        // Registered in init, before connect can be called, so each transport the manager reports
        // gets the header hooks.
        socket.io().on("transport", TransportListener(headerHandler))
        ConnectionEventListener(uri, socket).attach()
    }

    fun connect() {
        socket.connect()
    }

    fun disconnect() {
        socket.disconnect()
    }

    /**
     * Only constructs the listener; SocketManager calls attach on the result.
     */
    fun <T : Any> on(event: String, type: KClass<T>, onEvent: (T) -> Unit)
            = SocketEventListener(socket, deserializer, event, type, onEvent)

    // hooks the header handler into the request and response headers of each transport
    private class TransportListener(private val headerHandler: HeaderHandler) : Emitter.Listener {

        override fun call(vararg os: Any?) {
            // The event is ignored unless its first argument is a transport.
            val transport = os.firstOrNull() as? Transport ?: return
            // Handler headers are merged into the outgoing request map, replacing any header with
            // the same name.
            transport.on("requestHeaders") {
                (it?.firstOrNull() as? MutableMap<String, List<String>>)?.putAll(headerHandler.getHeaders())
            }
            // Received headers reach the handler only when the first argument is a map.
            transport.on("responseHeaders") {
                (it?.firstOrNull() as? Map<String, List<String>>)?.let(headerHandler::updateHeaders)
            }
        }
    }
}
