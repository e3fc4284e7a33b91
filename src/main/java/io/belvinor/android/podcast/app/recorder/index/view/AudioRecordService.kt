/*
 * A started, unbound service that keeps recording in the foreground behind an ongoing notification
 * on the "record" channel. onCreate creates the channel and then calls startForeground. Each later
 * start command shows the same notification again, and stops the service when its intent carries
 * the stop_self extra.
 */
package io.belvinor.android.podcast.app.recorder.index.view

import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.IBinder
import androidx.core.app.NotificationCompat
import app.podcast.cosmos.R
import io.belvinor.android.podcast.utils.view.notification.createChannel
import io.belvinor.android.sdk.ktx.res.ColorUtils

class AudioRecordService : Service() {
    override fun onBind(intent: Intent?): IBinder? {
        // Binding is not supported, so the service is driven only by start intents.
        return null
    }

    private fun showForegroundNotification() {
        val notification: Notification = NotificationCompat.Builder(this, "record")
            .setStyle(NotificationCompat.BigTextStyle())
            .setContentTitle(getString(R.string.audio_recording_notification_title))
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setOngoing(true)
            .setColor(ColorUtils.getColor(this, R.color.bright_cyan))
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setVibrate(longArrayOf(0))
            .setShowWhen(false)
            .setSmallIcon(R.drawable.ic_system_notification_app_icon)
            .setBadgeIconType(NotificationCompat.BADGE_ICON_NONE)
            .build()
        // The fixed id means repeated calls update one notification instead of posting new ones.
        startForeground(1003, notification)
    }

    override fun onCreate() {
        super.onCreate()
        val nm = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // The channel has to exist before the notification is posted on it, which is why this
        // comes ahead of showForegroundNotification.
        nm.createChannel(this, "record")
        showForegroundNotification()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // This runs before the stop check, so every start request, even one that only stops the
        // service, calls startForeground first.
        showForegroundNotification()
        // Callers ask the service to end itself through this extra
        if (intent?.getBooleanExtra("stop_self", false) == true) {
            stopSelf()
        }
        return super.onStartCommand(intent, flags, startId)
    }

    companion object
}
