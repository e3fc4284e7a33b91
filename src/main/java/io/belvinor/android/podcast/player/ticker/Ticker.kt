/*
 * Repeats an action on the main thread, and each run returns the delay in milliseconds before the
 * next run.
 */
package io.belvinor.android.podcast.player.ticker

import android.os.Handler
import android.os.Looper

class Ticker(
    private val loopAction: () -> Long
) {

    private val handler = Handler(Looper.getMainLooper())

    private val tickRunnable = object : Runnable {
        override fun run() {
            val delay = loopAction()
            handler.postDelayed(this, delay)
        }
    }

    fun setRunning(running: Boolean) {
        // Removing first keeps at most one pending tick.
        handler.removeCallbacks(tickRunnable)
        if (running) {
            tickRunnable.run()
        }
    }
}
