/*
 * Row of stationReadEid recording one eid, which is its primary key.
 */
package io.belvinor.android.podcast.database.persistence.station

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "stationReadEid")
class ReadEid(
    @PrimaryKey
    val eid: String
)
