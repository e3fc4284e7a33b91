/*
 * Notice with an optional image, link, nested Button and creation Date, all nullable and unset by
 * default.
 */
package io.belvinor.android.podcast.remote.model

import androidx.annotation.Keep
import java.util.Date

@Keep
class SystemNoticeInfo(
  var id: String? = null,
  var image: String? = null,
  var title: String? = null,
  var content: String? = null,
  var url: String? = null,
  var button: Button? = null,
  var createdAt: Date? = null,
) {

  /**
   * Has its own text and url, separate from the notice-level url.
   */
  @Keep
  class Button(
    var text: String? = null,
    var url: String? = null,
  )
}
