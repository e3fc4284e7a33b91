/*
 * Nullable type, id and title for a RemoteItem, plus readTrackInfo that stays null until assigned
 * after construction.
 */
package io.belvinor.android.podcast.remote.model

import androidx.annotation.Keep
import io.belvinor.android.podcast.remote.gson.RemoteItem

@Keep
class SearchSuggestedCollection(
  var type: String? = null,
  var id: String? = null,
  var title: String? = null,
) : RemoteItem {
  var readTrackInfo: Map<String, String>? = null
}
