/*
 * Room row that keeps a playback position and a duration in milliseconds for each id.
 */
package io.belvinor.android.podcast.database.persistence.playprogress

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "playProgress")
data class PlayProgress(
        @PrimaryKey var id: String,
        var positionMillis: Long,
        var durationMillis: Long
)
