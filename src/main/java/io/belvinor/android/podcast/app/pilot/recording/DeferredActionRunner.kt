/*
 * Runs one deferred action on the main thread once the player no longer holds audio focus,
 * checking again every 100 ms. Scheduling a new action replaces any action still waiting.
 */
package io.belvinor.android.podcast.app.pilot.recording

import android.os.Handler
import android.os.Looper
import io.belvinor.android.podcast.app.player.PlayerManager

class DeferredActionRunner {
    private val handler = Handler(Looper.getMainLooper())
    private var pendingAction: (() -> Unit)? = null

    private fun flushPending() {
        // Removing the queued runnable first keeps at most one poll pending.
        cancel()
        pendingAction?.apply {
            // retry every 100 ms until the player check passes
            if (PlayerManager.playerCallback.hasAudioFocus()) {
                handler.postDelayed(runnable, 100)
            } else {
                invoke()
                pendingAction = null
            }
        }
    }

    private val runnable = Runnable {
        flushPending()
    }

    fun schedule(action: () -> Unit) {
        pendingAction = action
        flushPending()
    }

    fun cancel() {
        handler.removeCallbacks(runnable)
    }

    companion object
}
