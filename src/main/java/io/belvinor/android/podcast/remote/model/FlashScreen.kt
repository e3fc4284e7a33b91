/*
 * Holds one flash screen with its image, link, start and end dates, and displayCount; picUrl reads
 * through to the image and is null when there is none.
 */
package io.belvinor.android.podcast.remote.model

import androidx.annotation.Keep

import java.util.Date

@Keep
data class FlashScreen(
  var id: String? = null,
  var image: Image? = null,
  var url: String? = null,
  var start: Date? = null,
  var end: Date? = null,
  var displayCount: Int = 0
) {

  val picUrl: String?
    get() = image?.picUrl
}
