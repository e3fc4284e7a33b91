/*
 * Title and link for a RemoteItem, with an id built by joining both.
 */
package io.belvinor.android.podcast.remote.model

import androidx.annotation.Keep
import io.belvinor.android.podcast.remote.gson.RemoteItem

@Keep
class Title : RemoteItem {
  var title: String? = null
  var link: String? = null

  /**
   * A null field prints as "null", so null is returned only when both are empty, for example "A"
   * and "b" give "Ab".
   */
  fun id(): String? {
    val id = "$title$link"
    return if (id.isEmpty()) null else id
  }
}
