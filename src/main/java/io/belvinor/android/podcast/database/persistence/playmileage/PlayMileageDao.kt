/*
 * Reads all mileage rows at once and inserts with REPLACE, so a repeated eid overwrites its row.
 * clear deletes every row.
 */
package io.belvinor.android.podcast.database.persistence.playmileage

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface PlayMileageDao {

    @Query("select * from play_mileage")
    fun getAll(): List<PlayMileage>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(playMileage: PlayMileage)

    @Query("delete from play_mileage")
    fun clear()
}
