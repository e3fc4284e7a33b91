/*
 * Row of stationEpisodeRecommendation pairing one eid with its recommendation text, so each eid
 * has at most one row.
 */
package io.belvinor.android.podcast.database.persistence.station

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "stationEpisodeRecommendation")
class EpisodeRecommendation(
    @PrimaryKey
    val eid: String,
    val recommendation: String
)
