/*
 * Saves, finds and deletes progress by id. Insert replaces the row for a repeated id, and findById
 * returns null when no progress is stored.
 */
package io.belvinor.android.podcast.database.persistence.playprogress

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface PlayProgressDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(progress: PlayProgress)

    @Query("select * from playProgress where id = :id limit 1")
    fun findById(id: String): PlayProgress?

    @Query("delete from playProgress where id = :id")
    fun remove(id: String)
}
