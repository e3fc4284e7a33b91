/*
 * Tells whether the app may post notifications, treating a SecurityException as not enabled.
 */
package io.belvinor.android.podcast.utils.format

import android.content.Context
import androidx.core.app.NotificationManagerCompat

fun Context.isNotificationEnabled(): Boolean {
    return try {
        NotificationManagerCompat.from(this).areNotificationsEnabled()
    } catch (e: SecurityException) {
        false
    }
}
