/*
 * Banner entry handled as a RemoteItem, with an id, type, image, url, voiceover and a position
 * string that callers can compare with the Position constants.
 */
package io.belvinor.android.podcast.remote.model

import androidx.annotation.Keep
import io.belvinor.android.podcast.remote.gson.RemoteItem

@Keep
class ResBanner(
  var id: String? = null,
  var type: String? = null,
  var image: String? = null,
  var url: String? = null,
  var voiceover: String? = null,
  var position: String? = null
) : RemoteItem {

  /**
   * Declared outside the constructor, so it stays null until assigned after creation.
   */
  var readTrackInfo: Map<String, String>? = null

  /**
   * Known values for position, which is still a plain nullable String.
   */
  object Position {
    const val TOP = "TOP"
    const val MEDIUM = "MEDIUM"
  }
}
