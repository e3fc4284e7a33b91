/*
 * Row of podTracks mapping each podId, the primary key, to one trackId.
 */
package io.belvinor.android.podcast.database.persistence.track

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "podTracks")
class PodTrackKey(
    @PrimaryKey
    val podId: String,
    val trackId: String
)
