package io.belvinor.android.podcast.app.player.notification.local.view

import android.content.Intent
import io.belvinor.android.podcast.app.player.notification.common.view.BasePlayerNotiService

class PlayerNotificationService : BasePlayerNotiService() {

    private fun refreshNotification() {
        // Action 9 makes the notification handler show the player's current state again.
        super.onStartCommand(Intent(this, javaClass).putExtra("action", 9), 0, 0)
    }

    /**
     * Base handling runs first. Only a null intent rebuilds the notification, from the player's
     * current state.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return super.onStartCommand(intent, flags, startId)
            .also {
                if (intent == null) {
                    // System 拉起栈顶 Service?
                    refreshNotification()
                }
            }
    }
}
