/*
 * Starts services and promotes them to the foreground in the form each API level accepts.
 */
package io.belvinor.android.podcast.utils.format

import android.app.Notification
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
import android.os.Build

inline fun Service.startForegroundCompat(id: Int, notification: Notification) {
    // From API 29 the foreground service is declared with the media playback type.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) startForeground(
            id, notification, FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
    ) else startForeground(id, notification)
}

/**
 * From API 26 the service is started as a foreground service, so it must call startForeground soon
 * after it starts.
 */
inline fun Context.startServiceCompat(intent: Intent) = runOnApiLevel(
    Build.VERSION_CODES.O, { startForegroundService(intent) }, { startService(intent) }
)
