/*
 * Runs a started, never bound, service that holds an ongoing transport-category notification in
 * the foreground. onCreate and every onStartCommand build and post the notification. A "dismiss"
 * action extra makes the service stop itself, and onDestroy clears the running flag and cancels
 * the notification.
 */
package io.belvinor.android.podcast.app.player.urlnotification.view

import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.IBinder
import androidx.core.app.NotificationCompat
import io.belvinor.android.podcast.utils.format.startForegroundCompat
import io.belvinor.android.podcast.utils.view.notification.createChannel as ensureNotificationChannel
import io.belvinor.android.sdk.ktx.content.getColorCompat

class UrlPlayerNotificationService : Service() {

  companion object {
    /**
     * Set true in onCreate and false in onDestroy; show() and dismiss() read it to decide whether
     * to send a start request.
     */
    var isRunning = false
      private set
  }

  /**
   * Deferred until first use, since the service's base context is only attached after
   * construction.
   */
  private val notificationManagerLazy: Lazy<NotificationManager> = lazy {
    getSystemService(NOTIFICATION_SERVICE) as NotificationManager
  }

  private val notificationManager: NotificationManager
    get() = notificationManagerLazy.value

  override fun onCreate() {
    super.onCreate()
    isRunning = true

    showNotification()
  }

  override fun onDestroy() {
    super.onDestroy()
    isRunning = false
    // Uses the same id as startForegroundCompat, so the posted notification is the one removed.
    notificationManager.cancel(notificationId)
  }

  override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
    // The notification is posted before any dismiss is handled, so a dismiss request still reaches
    // startForegroundCompat before stopSelf.
    showNotification()
    if (intent?.getStringExtra("action") == "dismiss") {
      stopSelf()
    }
    return super.onStartCommand(intent, flags, startId)
  }

  override fun onBind(intent: Intent?): IBinder? = null

  /**
   * Shared by startForegroundCompat and cancel; both must use this one value.
   */
  private val notificationId = 1004

  private fun showNotification() {
    notificationManager.run {
      // The channel is ensured before building, under the same channel id string the builder uses.
      ensureNotificationChannel(this@UrlPlayerNotificationService, "0aMedia")
      val notification =
        NotificationCompat.Builder(this@UrlPlayerNotificationService, "0aMedia").apply {
          setCategory(Notification.CATEGORY_TRANSPORT)
          setPriority(NotificationCompat.PRIORITY_MAX)
          setContentTitle("正在试听…")
          setStyle(NotificationCompat.BigTextStyle())
          setShowWhen(false)
          setOngoing(true)
          setColor(this@UrlPlayerNotificationService.getColorCompat(app.podcast.cosmos.R.color.bright_cyan))
          setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
          setVibrate(longArrayOf(0L))
          setSmallIcon(app.podcast.cosmos.R.drawable.ic_system_notification_app_icon)
          setBadgeIconType(0)
        }.build()
      startForegroundCompat(notificationId, notification)
    }
  }
}
