/*
 * Holds reconnection and timeout settings and turns them into a fresh socket.io IO.Options on
 * demand. Both HTTP factories are set to the shared OkHttpClient, and transport is limited to
 * websocket. equals, hashCode and toString cover exactly the five settings.
 */
package app.socket

import io.socket.client.IO

/**
 * By default reconnection is retried up to Int.MAX_VALUE times. Waits grow from 1000 to at most
 * 5000 ms with a 0.5 randomization factor, and the connect timeout is 10000 ms.
 */
class SocketOptions(
        private val reconnectionAttempts: Int = Int.MAX_VALUE,
        private val reconnectionDelay: Long = 1000,
        private val reconnectionDelayMax: Long = 5000,
        private val randomizationFactor: Double = 0.5,
        private val timeout: Long = 10000
) {

    /**
     * Builds a new IO.Options on every call. callFactory and webSocketFactory receive the one shared instance from
     * getClient.
     */
    fun normalize(): IO.Options {
        return IO.Options().apply {
            this.reconnectionAttempts = this@SocketOptions.reconnectionAttempts
            this.reconnectionDelay = this@SocketOptions.reconnectionDelay
            this.reconnectionDelayMax = this@SocketOptions.reconnectionDelayMax
            this.randomizationFactor = this@SocketOptions.randomizationFactor
            this.timeout = this@SocketOptions.timeout
            callFactory = getClient()
            webSocketFactory = getClient()
            // Only websocket is offered, so if it cannot connect no other transport is tried.
            transports = arrayOf("websocket")
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SocketOptions) return false

        if (reconnectionAttempts != other.reconnectionAttempts) return false
        if (reconnectionDelay != other.reconnectionDelay) return false
        if (reconnectionDelayMax != other.reconnectionDelayMax) return false
        // compareTo follows Double.compare, so NaN equals NaN and 0.0 differs from -0.0, which
        // matches the boxed hashCode below.
        if (randomizationFactor.compareTo(other.randomizationFactor) != 0) return false
        if (timeout != other.timeout) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the usual 31-multiplier fold starting from the attempt count. Each Long and Double
        // is hashed through its boxed hashCode.
        var result = reconnectionAttempts
        result = 31 * result + reconnectionDelay.hashCode()
        result = 31 * result + reconnectionDelayMax.hashCode()
        result = 31 * result + randomizationFactor.hashCode()
        result = 31 * result + timeout.hashCode()
        return result
    }

    override fun toString(): String {
        return "Options(reconnectionAttempts=$reconnectionAttempts, reconnectionDelay=$reconnectionDelay, reconnectionDelayMax=$reconnectionDelayMax, randomizationFactor=$randomizationFactor, timeout=$timeout)"
    }


}
