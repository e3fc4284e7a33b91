/*
 * Row of stationEnclosure holding just an eid, which is also its primary key.
 */
package io.belvinor.android.podcast.database.persistence.station

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "stationEnclosure")
class EidEntry(
    @PrimaryKey
    val eid: String
)
