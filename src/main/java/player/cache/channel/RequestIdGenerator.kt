/*
 * Hands out increasing ids from an atomic counter; the first id is 5001.
 */
package player.cache.channel

import java.util.concurrent.atomic.AtomicInteger

object RequestIdGenerator {
    private val counter = AtomicInteger(5000)
    fun nextId(): Int = counter.incrementAndGet()
}
