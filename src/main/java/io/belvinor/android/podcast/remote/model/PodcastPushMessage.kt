/*
 * Holds a push notification's fields; soundUri maps the sound name to a raw-resource Uri, and
 * @Keep stops code shrinking from removing the class.
 */
package io.belvinor.android.podcast.remote.model

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import androidx.annotation.Keep

@Keep
class PodcastPushMessage {
    companion object {
        const val STYLE_TEXT = "text"
        const val STYLE_IMAGE = "image"
    }

    var body: String? = null
    var title: String? = null
    var link: String? = null
    var taskId: String? = null
    var sound: String? = null
    var image: String? = null
    var extra: Extra? = null

    fun soundUri(context: Context): Uri? {
        if (sound.isNullOrEmpty()) return null
        val resId: Int =
            context.resources.getIdentifier(sound, "raw", context.packageName)
        return if (resId != 0)
            Uri.parse(
                String.format(
                    "%s://%s/raw/%s",
                    ContentResolver.SCHEME_ANDROID_RESOURCE,
                    context.packageName,
                    resId
                )
            )
        else null
    }
}
