/*
 * Polls a position supplier every 500 ms on the Handler's looper and notifies listeners only when
 * the value differs, by equals, from the last one delivered. start cancels any pending poll and
 * checks at once, and stop removes the pending post.
 */
package io.belvinor.android.podcast.player.exoplayer

import android.os.Handler
import io.belvinor.android.podcast.player.contract.PlayerPosition

class ProgressPoller(private val getPos: () -> PlayerPosition) {

    /**
     * The no-argument Handler binds to the looper of the constructing thread, so polling and
     * callbacks run on that thread.
     */
    private val handler = Handler()
    private val pollRunnable = PollRunnable()

    private val listeners = mutableSetOf<(PlayerPosition) -> Unit>()
    private var currentPos: PlayerPosition? = null

    fun addListener(listener: (PlayerPosition) -> Unit): () -> Unit {
        listeners.add(listener)
        // Calling the returned function unregisters this listener.
        return { listeners.remove(listener) }
    }

    fun start() {
        stop()
        pollRunnable.run()
    }

    fun stop() {
        handler.removeCallbacks(pollRunnable)
    }

    private fun notifyIfChanged() {
        val pos = getPos()
        if (currentPos != pos) {
            currentPos = pos
            // The copy lets a listener unregister itself during the callback without changing the
            // set being iterated.
            listeners.toList().forEach { it(pos) }
        }
    }

    private inner class PollRunnable : Runnable {
        override fun run() {
            notifyIfChanged()
            handler.postDelayed(this, 500)
        }
    }

    companion object
}
