/*
 * Helpers for notification and process setup: one creates a channel whose importance follows from
 * whether it has a sound, one finds this app's pid for a named process, and one reads the
 * debuggable flag.
 */
package io.belvinor.android.push.core

import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.media.AudioAttributes
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Process

object ChannelUtils {
fun createNotificationChannel(
    context: Context,
    channelId: String,
    channelName: String,
    uri: Uri? = null
) {
    // Notification channels exist only from API 26, so on older devices this call does nothing.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT)

        val audioAttrs = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
            .setLegacyStreamType(AudioManager.STREAM_NOTIFICATION)
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .build()
        channel.setSound(uri, audioAttrs)
        // A null uri leaves the channel silent and drops it to LOW importance; with a sound it
        // stays at DEFAULT.
        channel.importance =
            if (uri != null) NotificationManager.IMPORTANCE_DEFAULT else NotificationManager.IMPORTANCE_LOW;
        channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        nm.createNotificationChannel(channel)
    }
}

/**
 * processName is appended to the package name, so for package a.b and ":push" only a process named
 * a.b:push matches. Only processes with this app's uid are checked, and a null process list or no
 * match returns -1.
 */
fun getProcessPid(context: Context, processName: String): Int {
    val aManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    for (runningApp in aManager.runningAppProcesses.orEmpty()) {
        if (runningApp.uid == Process.myUid()) {
            if (runningApp.processName == context.packageName + processName) {
                return runningApp.pid
            }
        }
    }
    return -1
}

fun isDebuggable(context: Context): Boolean {
    val ai = context.applicationInfo
    // Infix and binds tighter than !=, so any nonzero result after masking means the debuggable
    // flag is set.
    return 0 != ai.flags and ApplicationInfo.FLAG_DEBUGGABLE
}
}
