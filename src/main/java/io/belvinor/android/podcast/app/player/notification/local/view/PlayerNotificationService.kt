package io.belvinor.android.podcast.app.player.notification.local.view

import android.content.Intent
import io.belvinor.android.podcast.app.player.notification.common.view.BasePlayerNotiService
import io.belvinor.android.podcast.app.playback.core.state.PlayerNotificationState
import io.belvinor.android.podcast.app.playback.control.action.PlayerNotificationAction
import io.belvinor.android.podcast.app.player.PlayerManager

class PlayerNotificationService : BasePlayerNotiService() {

    private fun refreshNotification() {
        PlayerNotificationState.restore()
        PlayerManager.player().controller()
            .play(PlayerNotificationAction.current())
    }

    /**
     * Base handling runs first. Only a null intent rebuilds the notification: saved state is
     * restored, then the current action is replayed.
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
