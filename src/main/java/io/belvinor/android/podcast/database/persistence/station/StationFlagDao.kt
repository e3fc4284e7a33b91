/*
 * Reads and clears stationFlag; insert uses the default abort strategy, so inserting a value
 * already stored throws.
 */
package io.belvinor.android.podcast.database.persistence.station

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface StationFlagDao {

    @Insert
    fun insert(flag: StationFlag)

    @Query("SELECT * FROM stationFlag")
    fun getAll(): List<StationFlag>

    @Query("DELETE FROM stationFlag")
    fun clear()
}
