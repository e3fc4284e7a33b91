/*
 * Room access to the podcast table: insert or replace by pid, look up by pid, and delete every
 * row.
 */
package io.belvinor.android.podcast.database.persistence.podcast.dao2

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface PodcastDao {

    /**
     * REPLACE turns save into an upsert, so a row with the same pid is overwritten as a whole.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(podcast: PodcastData)

    @Query("SELECT * FROM podcast WHERE pid = :pid")
    fun getPodcast(pid: String): PodcastData?

    @Query("DELETE FROM podcast")
    fun clear()
}
