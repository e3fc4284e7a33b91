/*
 * Stores one recommendation per eid: insert overwrites any existing row for that eid, find returns
 * null when none is stored, and clear deletes every row.
 */
package io.belvinor.android.podcast.database.persistence.station

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface EpisodeRecommendationDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(recommendation: EpisodeRecommendation)

    @Query("SELECT * FROM stationEpisodeRecommendation WHERE eid =:eid")
    fun find(eid: String): EpisodeRecommendation?

    @Query("DELETE FROM stationEpisodeRecommendation")
    fun clear()
}
