/*
 * Key-based access to play_media: findByKey returns null on a miss, insert overwrites any row with
 * the same key, remove drops one key and clear empties the table.
 */
package io.belvinor.android.podcast.database.persistence.playmedia

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface PlayMediaDao {

    @Query("select * from play_media where `key` = :key limit 1")
    fun findByKey(key: String): PlayMedia2?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(playMedia: PlayMedia2)

    @Query("delete from play_media")
    fun clear()

    @Query("delete from play_media where `key` = :key")
    fun remove(key: String)
}
