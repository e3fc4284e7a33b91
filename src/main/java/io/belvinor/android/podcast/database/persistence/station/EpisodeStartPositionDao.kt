/*
 * Stores one start position per eid: insert overwrites the earlier value for that eid, find
 * returns null when none exists, and clear deletes all rows.
 */
package io.belvinor.android.podcast.database.persistence.station

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface EpisodeStartPositionDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(position: EpisodeStartPosition)

    @Query("SELECT * FROM stationEpisodeStartPosition WHERE eid =:eid")
    fun find(eid: String): EpisodeStartPosition?

    @Query("DELETE FROM stationEpisodeStartPosition")
    fun clear()
}
