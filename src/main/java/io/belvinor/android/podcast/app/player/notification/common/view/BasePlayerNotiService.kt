/*
 * Base service that hosts a player-notification handler. It attaches the handler on creation,
 * forwards each non-null started intent to it, and destroys it on teardown. The companion holds
 * flags shared across the process: running follows this service's lifecycle, while
 * notificationActive changes only when outside callers set it. Binding is refused.
 */
package io.belvinor.android.podcast.app.player.notification.common.view

import android.app.Service
import android.content.Intent
import android.os.IBinder
import io.belvinor.android.podcast.app.player.notification.view.PlayerNotificationHandler

abstract class BasePlayerNotiService : Service() {

    companion object {

        /**
         * One static flag is shared by every subclass in the process, so it reports whether any of
         * them is alive.
         */
        private var running: Boolean = false
        private var notificationActive: Boolean = false

        fun isRunning(): Boolean = running

        fun setNotificationActive(active: Boolean) {
            notificationActive = active
        }

        fun isNotificationActive(): Boolean = notificationActive
    }

    private val notificationHelper = PlayerNotificationHandler()

    override fun onCreate() {
        super.onCreate()

        notificationHelper.attach(this)
        // Set only after the handler is attached.
        running = true
    }

    override fun onDestroy() {
        super.onDestroy()

        notificationHelper.destroy()
        running = false
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent != null) {
            notificationHelper.handleIntent(intent, this)
        }
        // The platform's default restart mode is kept.
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onBind(intent: Intent): IBinder? = null
}
