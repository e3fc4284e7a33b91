/*
 * Row of stationEpisodeStartPosition storing one integer start position per eid, keyed by the eid.
 */
package io.belvinor.android.podcast.database.persistence.station

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "stationEpisodeStartPosition")
class EpisodeStartPosition(
    @PrimaryKey
    val eid: String,
    val startPosition: Int
)
