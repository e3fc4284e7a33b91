/*
 * Holds one remotely fetched list with its metadata and items; targetType decides which of the two
 * checks below is true.
 */
package io.belvinor.android.podcast.remote.model

import androidx.annotation.Keep
import java.util.Date

@Keep
data class TopList(
    var type: String? = null,
    var id: String? = null,
    var title: String? = null,
    var publishDate: Date? = null,
    var information: String? = null,
    var category: String? = null,
    var targetType: String? = null,
    var items: List<TypeDataItem> = emptyList()
) {

    /**
     * A null or any other targetType makes both checks false.
     */
    fun isPodcastList(): Boolean = targetType == "PODCAST"
    fun isEpisodeList(): Boolean = targetType == "EPISODE"
}
