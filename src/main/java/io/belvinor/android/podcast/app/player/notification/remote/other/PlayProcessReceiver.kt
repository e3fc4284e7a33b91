/*
 * Routes string-action broadcasts to the notification service and to the player caches. Start
 * launches PlayProcessNotiService only when no notification service is running, and marks the
 * notification active. Delete stops it and marks it inactive. Refresh restarts it with action code
 * 8, but only while the notification is marked active. Clear wipes player storage and the cache.
 * Both flags live in BasePlayerNotiService's companion, so they reflect only this process.
 */
package io.belvinor.android.podcast.app.player.notification.remote.other

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import io.belvinor.android.podcast.app.player.notification.common.view.BasePlayerNotiService
import io.belvinor.android.podcast.app.player.notification.remote.PlayProcessNotiService
import io.belvinor.android.podcast.app.playback.notification.common.model.NotificationData
import io.belvinor.android.podcast.player.cache.store.PlayerCacheManager
import io.belvinor.android.podcast.player.cache.store.PlayerStorageManager
import io.belvinor.android.podcast.utils.platform.ServiceStarter

class PlayProcessReceiver : BroadcastReceiver() {

    companion object {

        /**
         * These values are matched against the broadcast's string "action" extra. Any other value
         * is ignored.
         */
        object Action {

            const val START_NOTIFICATION = "start_notification"

            const val START_DELETE_NOTIFICATION = "start_delete_notification"

            const val CLEAR_PLAYER_CACHE = "clear_player_cache"

            const val REFRESH_NOTIFICATION = "refresh_notification"
        }
    }

    private fun startNotificationService(
        context: Context,
        action: Int?,
        notificationData: NotificationData?
    ) {
        ServiceStarter.start(
            context,
            Intent(context, PlayProcessNotiService::class.java).apply {
                // Extras are added only when non-null, so a start with a null action sends no
                // action code to the handler.
                action?.also { putExtra("action", it) }
                notificationData?.also { putExtra("notification_data", it) }
            }
        )
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        context ?: return
        val action = intent?.getStringExtra(
            "action"
        ) ?: return

        when (action) {
            Action.START_NOTIFICATION -> {
                // isRunning covers any BasePlayerNotiService subclass in this process, not only
                // PlayProcessNotiService.
                if (!BasePlayerNotiService.isRunning()) {
                    startNotificationService(
                        context,
                        null,
                        intent.getParcelableExtra("notification_data")
                    )
                }
                // Set even when the service was already running, so later refreshes go through.
                BasePlayerNotiService.setNotificationActive(true)
            }
            Action.START_DELETE_NOTIFICATION -> {
                // Nothing to stop if no notification service is alive; the flag is cleared either
                // way.
                if (BasePlayerNotiService.isRunning()) {
                    context.stopService(
                        Intent(
                            context,
                            PlayProcessNotiService::class.java
                        )
                    )
                }
                BasePlayerNotiService.setNotificationActive(false)
            }
            Action.CLEAR_PLAYER_CACHE -> {
                PlayerStorageManager.clear(context)
                PlayerCacheManager.clear(context)
            }
            Action.REFRESH_NOTIFICATION -> {
                // After a delete, refreshes are ignored until the next start marks the
                // notification active again.
                if (BasePlayerNotiService.isNotificationActive()) {
                    startNotificationService(
                        context,
                        8,
                        intent.getParcelableExtra("notification_data")
                    )
                }
            }
        }
    }
}
