/*
 * Builds and posts a system notification for one PodcastPushMessage. The message's sound decides
 * the channel setup and the builder's defaults. A fresh request id keys both the notification and
 * its click PendingIntent, which broadcasts the task id and link to NotificationReceiver. Without
 * an image the notification is posted at once; with one, posting is left to the Glide callbacks,
 * PushBitmapTarget on success and PushImageListener on failure.
 */
package io.belvinor.android.podcast.app.push.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import app.podcast.cosmos.R
import com.bumptech.glide.Glide
import player.cache.channel.ChannelNameMapper
import player.cache.channel.RequestIdGenerator
import io.belvinor.android.podcast.app.notification.receiver.NotificationReceiver
import io.belvinor.android.podcast.app.singleton.state.AppHolder
import io.belvinor.android.podcast.remote.model.PodcastPushMessage
import io.belvinor.android.sdk.ktx.content.getColorCompat

class PushNotifier {

    /**
     * From Android O on, every notification needs a channel, so this registers the "default"
     * channel that the builder below posts to.
     */
    private fun createChannel(context: Context, soundUri: Uri?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val name = ChannelNameMapper.channelName("default")
            NotificationChannel(
                "default",
                name,
                NotificationManager.IMPORTANCE_DEFAULT
            ).apply {
                setSound(
                    soundUri,
                    AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                        .setLegacyStreamType(AudioManager.STREAM_SYSTEM)
                        .build()
                )
                // This overrides the constructor's importance: no sound gives a low-importance
                // channel, and a sound keeps the default importance.
                importance = if (soundUri == null) {
                    NotificationManager.IMPORTANCE_LOW
                } else {
                    NotificationManager.IMPORTANCE_DEFAULT
                }
            }.let {
                manager.createNotificationChannel(it)
            }
        }
    }

    fun showNotification(context: Context, pushMessage: PodcastPushMessage) {
        val soundUri = pushMessage.soundUri(context)
        createChannel(context, soundUri)
        val builder = NotificationCompat.Builder(context, "default").apply {
            setContentTitle(pushMessage.title)
            setContentText(pushMessage.body)
            color = context.getColorCompat(R.color.bright_cyan)
            setSmallIcon(R.drawable.ic_system_notification_app_icon)
            setStyle(NotificationCompat.BigTextStyle().bigText(pushMessage.body))
            setAutoCancel(true)
            priority = NotificationCompat.PRIORITY_HIGH
            setVibrate(longArrayOf(0L))
            setSound(soundUri)
            // With a custom sound no defaults apply, so the sound set above is used; without one,
            // all system defaults for sound, vibration and lights apply.
            setDefaults(
                if (soundUri != null) {
                    0
                } else {
                    Notification.DEFAULT_ALL
                }
            )
            setWhen(System.currentTimeMillis())
        }

        // The id serves as both the notification id and the PendingIntent request code. Each push
        // therefore gets its own slot and its own intent, and FLAG_UPDATE_CURRENT does not
        // overwrite an earlier push's extras.
        val requestId = RequestIdGenerator.nextId()

        val intent = Intent(context, NotificationReceiver::class.java).apply {
            putExtra("task_id", pushMessage.taskId)
            putExtra("link", pushMessage.link)
        }

        val contentIntent = PendingIntent.getBroadcast(
            context,
            requestId,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        builder.setContentIntent(contentIntent)
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // An empty image string counts as no image.
        val imageUrl = pushMessage.image.takeIf { !it.isNullOrEmpty() }
        if (imageUrl != null) {
            val bitmapLoader = PushBitmapTarget(manager, requestId, builder)
            val imageListener = PushImageListener(manager, requestId, builder)
            // The application context keeps the load from being tied to an activity lifecycle.
            // Builder and request id are shared with both callbacks, so whichever one fires posts
            // the same notification.
            Glide.with(AppHolder.app)
                .asBitmap()
                .load(imageUrl)
                .listener(imageListener)
                .into(PushCustomTarget(bitmapLoader))
        } else {
            manager.notify(requestId, builder.build())
        }
    }
}
