/*
 * Holds the text, image, link, channel and sound of one push message, with a default channel
 * preset, and turns the sound name into an android.resource Uri that points at a raw resource of
 * the app.
 */
package io.belvinor.android.push.core.domain

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import androidx.annotation.Keep

/**
 * 消息内容实体
 */
@Keep
open class BasePushMessage {

  var title: String? = null
  var body: String? = null
  var image: String? = null
  var link: String? = null

  var channelId: String = "default"
  var channelName: String = "默认"

  /** sound name without extension. */
  var sound: String? = null

  var taskId: String? = null

  /**
   * sound name to uri
   */
  fun soundUri(context: Context): Uri? {
    if (sound.isNullOrEmpty()) {
      return null
    } else {
      val soundResId = context.resources.getIdentifier(sound!!, "raw", context.packageName)
      // getIdentifier returns 0 when no raw resource has that name, so an unknown sound gives null
      // instead of a Uri that points nowhere.
      return if (soundResId != 0) {
        Uri.parse(
          java.lang.String.format(
            "%s://%s/raw/%s",
            ContentResolver.SCHEME_ANDROID_RESOURCE,
            context.packageName,
            soundResId
          )
        )
      } else {
        null
      }
    }
  }
}
