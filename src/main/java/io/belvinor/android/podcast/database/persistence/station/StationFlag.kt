/*
 * Row of stationFlag keyed by a Boolean, so the table holds at most two rows.
 */
package io.belvinor.android.podcast.database.persistence.station

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "stationFlag")
class StationFlag(@PrimaryKey val read: Boolean)
