/*
 * Holds back each position's callback until every lower position has a time from schedule, then
 * runs it with a wait in milliseconds. Held callbacks are retried on each schedule call. Position
 * 0 is seeded with time 0, so positions 0 and 1 can run at once.
 */
package io.belvinor.android.podcast.app.mileage.presenter2

private const val DELAY = 50L

/**
 * Runs a position's callback only once all earlier positions have been scheduled.
 */
class DelayedRunner {

    companion object {
    }

    private val finishTimes = mutableMapOf<Int, Long>(
        0 to 0L
    )
    private val callbacks = mutableMapOf<Int, (Int) -> Unit>()

    fun schedule(position: Int, delay: Long = 0) {
        finishTimes[position] = System.currentTimeMillis() + delay
        flushExpired()
    }

    fun cancel(position: Int) {
        callbacks.remove(position)
    }

    fun addCallback(position: Int, callback: (Int) -> Unit) {
        // cannot run immediately, save the callback
        if (!tryRun(position, callback)) {
            callbacks[position] = callback
        }
    }

    private fun tryRun(position: Int, callback: (Int) -> Unit): Boolean {
        var biggest = 0L
        // check whether all previous callback are scheduled
        for (i in 0 until position) {
            finishTimes[i]?.let { biggest = it.coerceAtLeast(biggest) }

            if (!finishTimes.containsKey(i)) return false
        }
        // If the latest earlier time was 20 ms ago, the callback gets 50 - 20 = 30. A time still
        // in the future makes the result exceed 50, and with no positive time the result is 50.
        val delay = if (biggest <= 0) 0L else (System.currentTimeMillis() - biggest)
        callback((DELAY - delay).toInt())
        return true
    }

    private fun flushExpired() {
        buildSet {
            callbacks.forEach { (position, callback) ->
                if (!tryRun(position, callback)) return@forEach
                add(position)
            }
        }.forEach { callbacks.remove(it) }
    }
}
