package io.belvinor.android.podcast.app.singleton.diff

import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore

/**
 * Watches the media store and reports each new image whose path names it a screenshot.
 */
internal class ScreenshotDetector(
    private val context: Context,
    private val listener: Listener
) {

    interface Listener {
        fun onScreenshot(path: String, time: Long)
    }

    private val observer = object : ContentObserver(Handler(Looper.getMainLooper())) {
        override fun onChange(selfChange: Boolean, uri: Uri?) {
            findLatestImage()?.let { (path, time) ->
                if (path.contains("screenshot", ignoreCase = true)) {
                    listener.onScreenshot(path, time)
                }
            }
        }
    }

    fun start() {
        context.contentResolver.registerContentObserver(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer
        )
    }

    @Suppress("DEPRECATION")
    private fun findLatestImage(): Pair<String, Long>? = try {
        context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            arrayOf(MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_ADDED),
            null,
            null,
            "${MediaStore.Images.Media.DATE_ADDED} DESC"
        )?.use { cursor ->
            if (cursor.moveToFirst()) {
                cursor.getString(0).orEmpty() to cursor.getLong(1) * 1000
            } else {
                null
            }
        }
    } catch (e: SecurityException) {
        // Without permission to read images no screenshot is seen.
        null
    }
}
