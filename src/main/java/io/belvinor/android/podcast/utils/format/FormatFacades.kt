package io.belvinor.android.podcast.utils.format

import android.app.Notification
import android.app.Service
import android.content.Context
import android.content.Intent
import android.view.View
import io.belvinor.android.podcast.utils.time.formatRelativeTime
import java.util.Date

/*
 * The helpers of this package under the holder names the callers use.
 */

object NetworkUtils {
    fun isNetworkActive(context: Context): Boolean = context.isNetworkActive

    fun isNetworkAvailable(): Boolean = io.belvinor.android.podcast.utils.format.isNetworkAvailable
}

object ServiceUtils {
    fun startServiceCompat(context: Context, intent: Intent) = context.startServiceCompat(intent)

    fun startForegroundCompat(service: Service, id: Int, notification: Notification) =
        service.startForegroundCompat(id, notification)
}

object VersionUtils {
    val isAtLeastR: Boolean
        get() = io.belvinor.android.podcast.utils.format.isAtLeastR
}

object AssetUtils {
    fun assetUri(path: String) = path.assetUri
}

object PermissionUtils {
    fun requestStoragePermissions(view: View) = view.requestStoragePermissions()
}

object TimeFormatter {
    fun formatRelativeTime(date: Date): String = date.formatRelativeTime()
}
