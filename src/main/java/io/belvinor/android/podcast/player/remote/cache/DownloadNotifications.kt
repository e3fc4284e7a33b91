/*
 * Builds the low-key notification used while cached content is downloaded or removed. It first
 * makes sure the "download" channel exists, then fills a custom RemoteViews layout whose title
 * depends on whether content is being removed. The notification is hidden on the lock screen, kept
 * on this device and not dismissed by a tap.
 */
package io.belvinor.android.podcast.player.remote.cache

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import io.belvinor.android.podcast.player.R
import io.belvinor.android.podcast.utils.view.notification.createChannel
import io.belvinor.android.sdk.ktx.res.ColorUtils

internal object DownloadNotifications {

    private fun getNotificationManager(context: Context) =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager

    /**
     * 创建尽量不影响体验的 DownloadNotification（发出通知时没用震动，大部分情况也没声音）
     */
    internal fun buildDownloadNotification(context: Context, removing: Boolean): Notification {
        // The channel is set up with the same "download" string that the builder below uses as its
        // channel id, so keep the two in step. The step is skipped if the system service is not a
        // NotificationManager.
        getNotificationManager(context)?.createChannel(context, "download")
        return NotificationCompat.Builder(context, "download")
            .setColor(ColorUtils.getColor(context, R.color.utils_bright_cyan))
            .setSmallIcon(R.drawable.ic_system_notification_app_icon)
            .setCustomContentView(
                RemoteViews(
                    context.packageName,
                    R.layout.player_download_notification
                ).also {
                    it.setTextViewText(
                        R.id.tvTitle,
                        if (removing) {
                            context.getString(R.string.player_removing)
                        } else {
                            context.getString(R.string.player_downloading)
                        }
                    )
                    // When removing, the description line is hidden so only the title shows;
                    // otherwise the line keeps the layout's own visibility.
                    if (removing) {
                        it.setViewVisibility(R.id.tvDesc, View.GONE)
                    }
                }
            )
            .setLocalOnly(true)
            .setAutoCancel(false)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setVisibility(NotificationCompat.VISIBILITY_SECRET)
            .setVibrate(longArrayOf(0L)) // 不发震动
            .build()
    }
}
