/*
 * Holds a top list's metadata and untyped items; isPodcastList and isEpisodeList can be set only
 * from within the same module.
 */
package io.belvinor.android.podcast.model.wrapper.model

import androidx.annotation.Keep
import java.util.Date

@Keep
class TopListWrapper(
    val type: String?,
    val id: String?,
    var title: String?,
    var publishDate: Date?,
    var information: String?,
    var category: String?,
    var targetType: String?,
    var items: List<Any>) {
  var isPodcastList: Boolean = false
    internal set
  var isEpisodeList: Boolean = false
    internal set
}
