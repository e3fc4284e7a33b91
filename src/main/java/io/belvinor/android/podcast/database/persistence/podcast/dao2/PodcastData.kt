/*
 * Room entity for one podcast row keyed by pid. Every other field is nullable or has a default, so
 * a row can be built from the key alone. Nested value classes are flattened into prefixed columns
 * of the same table rather than stored in separate tables.
 */
package io.belvinor.android.podcast.database.persistence.podcast.dao2

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import io.belvinor.android.podcast.database.persistence.podcast.dao.PilotData
import java.util.Date

/**
 * ImageData is embedded twice, so the image_ and background_ prefixes keep its columns apart. The
 * migrations add the pilot_ columns with the same prefix used here.
 */
@Entity(tableName = "podcast")
data class PodcastData(
    @PrimaryKey
    var pid: String,
    var title: String? = null,
    var type: String? = null,
    var author: String? = null,
    var description: String? = null,
    @Embedded(prefix = "image_")
    var image: ImageData? = null,
    var subscriptionStatus: String? = null,
    var subscribedAt: Date? = null,
    var subscriptionCount: Int = 0,
    var latestEpisodePubDate: Date? = null,
    var permissions: String? = null,
    var status: String? = null,
    var isPush: Boolean = false,
    var weiboName: String? = null,
    var modificationDate: Date? = null,
    @Embedded(prefix = "color_")
    var color: ThemeColorsData? = null,
    @Embedded(prefix = "background_")
    var background: ImageData? = null,
    var payType: String? = null,
    var isOwned: Boolean = false,
    @Embedded(prefix = "pilot_")
    var pilot: PilotData? = null,
    var podcasters: String? = null,
    var syncMode: String? = null,
    var reviewStatus: String? = null
)
