/*
 * Suggestion entry as a RemoteItem, with an id derived from its type and text.
 */
package io.belvinor.android.podcast.remote.model

import androidx.annotation.Keep
import io.belvinor.android.podcast.remote.gson.RemoteItem

@Keep
class Suggestion(
  var suggestion: String? = null,
  var type: String? = null,
) : RemoteItem {

  var readTrackInfo: Map<String, String>? = null

  /**
   * A null field prints as "null", so the id is null only when both are empty, for example type
   * "word" and suggestion "cat" give "wordcat".
   */
  fun id(): String? {
    val id = "$type$suggestion"
    return if (id.isEmpty()) null else id
  }
}
