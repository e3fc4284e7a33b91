package app.socket

import h.c.b.c0

/**
 * With reconnectionAttempts at Int.MAX_VALUE by default, retries are effectively unbounded.
 */
class SocketOptions(
        private val reconnectionAttempts: Int = Int.MAX_VALUE,
        private val reconnectionDelay: Long = 1000,
        private val reconnectionDelayMax: Long = 5000,
        private val randomizationFactor: Double = 0.5,
        private val timeout: Long = 10000
) {

    /**
     * Builds a new c0.a on every call. Both i and j receive the one shared instance from
     * getClient.
     */
    fun normalize(): c0.a {
        return c0.a().apply {
            s = reconnectionAttempts
            t = reconnectionDelay
            u = reconnectionDelayMax
            v = randomizationFactor
            y = timeout
            i = getClient()
            j = getClient()
            l = arrayOf("websocket")
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SocketOptions) return false

        if (reconnectionAttempts != other.reconnectionAttempts) return false
        if (reconnectionDelay != other.reconnectionDelay) return false
        if (reconnectionDelayMax != other.reconnectionDelayMax) return false
        // compareTo treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // Double.hashCode below.
        if (randomizationFactor.compareTo(other.randomizationFactor) != 0) return false
        if (timeout != other.timeout) return false

        return true
    }

    /**
     * Uses the same five fields as equals.
     */
    override fun hashCode(): Int {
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
