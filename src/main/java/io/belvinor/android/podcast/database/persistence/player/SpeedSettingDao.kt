/*
 * Looks up a speed row by key and returns null if there is none. Insert uses REPLACE, so writing
 * the same key overwrites the stored speed.
 */
package io.belvinor.android.podcast.database.persistence.player

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface SpeedSettingDao {

    @Query("select * from speed_setting where `key` = :key limit 1")
    fun findByKey(key: String): SpeedSetting?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(speedSetting: SpeedSetting)
}
