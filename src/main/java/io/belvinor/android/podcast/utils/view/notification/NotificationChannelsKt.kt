/*
 * On API 26 and later, registers a notification channel named through ChannelNameMapper, with
 * vibration turned off. On older versions the call does nothing. When sound is false the channel's
 * sound points at a packaged raw resource instead of the default.
 */
package io.belvinor.android.podcast.utils.view.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.ContentResolver
import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import player.cache.channel.ChannelNameMapper

@Suppress("DEPRECATION")
fun NotificationManager.createChannel(context: Context, channel: String, sound: Boolean = true) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val importance =
            if (sound) NotificationManager.IMPORTANCE_LOW else NotificationManager.IMPORTANCE_DEFAULT
        val notificationChannel =
            NotificationChannel(channel, ChannelNameMapper.channelName(channel), importance)
                .apply {
                    // A pattern holding only a zero-length delay has no vibrate segment.
                    vibrationPattern = longArrayOf(0)
                }
        if (!sound) {
            // Uses the android.resource scheme with the app's package and a raw resource name, so
            // the file is found by name rather than by resource id.
            val uri: Uri =
                Uri.parse(
                    String.format(
                        "%s://%s/raw/%s",
                        ContentResolver.SCHEME_ANDROID_RESOURCE, context.packageName, "notification_sound_mute")
                )
            notificationChannel.setSound(uri, AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setLegacyStreamType(AudioManager.STREAM_SYSTEM)
                .build())
        }
        createNotificationChannel(notificationChannel)
    }
}
