/*
 * Reads and writes per-podcast speeds. Insert replaces any row with the same pid, so it works as
 * an upsert, and findByPid returns null when no speed is stored.
 */
package io.belvinor.android.podcast.database.persistence.player

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface PodcastSpeedDao {

    @Query("select * from podcast_speed_setting")
    fun getAll(): List<PodcastSpeed>

    @Query("select * from podcast_speed_setting where pid = :pid limit 1")
    fun findByPid(pid: String): PodcastSpeed?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(setting: PodcastSpeed)

    @Query("delete from podcast_speed_setting where pid = :pid")
    fun deleteByPid(pid: String)
}
