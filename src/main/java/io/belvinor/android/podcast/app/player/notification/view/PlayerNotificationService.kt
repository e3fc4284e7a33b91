/*
 * Hosts the player notification for as long as the service lives and passes each start intent to
 * PlayerNotificationHandler. The handler is attached in onCreate and destroyed in onDestroy. The
 * companion running flag follows those two calls, so other code can check for a live service.
 */
package io.belvinor.android.podcast.app.player.notification.view

import android.app.Service
import android.content.Intent
import android.os.IBinder
import io.belvinor.android.podcast.app.player.PlayerManager
import io.belvinor.android.podcast.app.player.episode.PlayWhenReadySettings
import io.belvinor.android.podcast.app.playlist.memory.manager.SelectionManager

class PlayerNotificationService : Service() {

    private val controller = PlayerNotificationHandler()

    override fun onCreate() {
        super.onCreate()
        controller.attach(this)
        running = true
    }

    override fun onDestroy() {
        super.onDestroy()
        controller.destroy()
        running = false
    }

    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int
    ): Int {
        intent?.let { controller.handleIntent(it, this) }
        // A null intent arrives when the system restarts the service with no pending command. In
        // that case the selection is cleared and play-when-ready is reset to the stored setting.
        if (intent == null) {
            stopPlayer()
        }
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    private fun stopPlayer() {
        SelectionManager.clearAll()
        PlayerManager.episodePlayer.controller.setPlayWhenReady(PlayWhenReadySettings.isPlayWhenReady)
    }

    companion object {
        var running = false
            private set
    }
}
