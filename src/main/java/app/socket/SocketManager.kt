/*
 * Keeps one socket connection per URL-plus-namespace key, all sharing the options, deserializer
 * and header handler set by configure. configure must run before the first subscription, or
 * reading the lateinit fields throws. One connected flag drives connect and disconnect across
 * every stored socket, and sockets created later join that state. Subscriptions go through invoke.
 */
package app.socket

import kotlin.reflect.KClass

object SocketManager {

    private var enabled = false
    private lateinit var options: SocketOptions
    private lateinit var deserializer: JsonDeserializer
    private lateinit var headerHandler: HeaderHandler

    private var connected = false
    private val sockets = LinkedHashMap<String, SocketConnection>()

    fun connect() {
        // Repeat calls do nothing until disconnect clears the flag.
        if (connected) return
        SocketLogger.debug("service connect")
        sockets.values.forEach { it.connect() }
        connected = true
    }

    fun disconnect() {
        if (!connected) return
        SocketLogger.debug("service disconnect")
        sockets.values.forEach { it.disconnect() }
        connected = false
    }

    fun reset() {
        // When not connected, disconnect returns at once, so this acts as a plain connect.
        disconnect()
        connect()
    }

    fun isEnabled() = this.enabled

    fun configure(
            enabled: Boolean,
            options: SocketOptions = SocketOptions(),
            deserializer: JsonDeserializer = GsonDeserializer(),
            headerHandler: HeaderHandler = NoHeaders
    ) {
        this.enabled = enabled
        this.options = options
        this.deserializer = deserializer
        this.headerHandler = headerHandler
    }

    private fun getOrCreateSocket(url: String): SocketConnection = sockets[url] ?: run {
        SocketConnection(url, options, headerHandler, deserializer).apply {
            sockets[url] = this
            if (connected) connect()
        }
    }

    /**
     * Returns the event listener after attach has been called on it.
     */
    operator fun <T : Any> invoke(
            url: String,
            namespace: String,
            eventName: String,
            type: KClass<T>,
            onEvent: (T) -> Unit
    ) = getOrCreateSocket(url + namespace).on(eventName, type, onEvent).apply { attach() }
}
