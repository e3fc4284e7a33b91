/*
 * Stores integers by string key: put replaces any row with the same key, and get returns null for
 * an absent key.
 */
package io.belvinor.android.podcast.database.persistence.simpledata

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface SimpleDataDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun put(entry: SimpleDataEntry)

    @Query("SELECT * FROM data WHERE `key` = :key;")
    fun get(key: String): SimpleDataEntry?
}
