/*
 * Maps a podId to one trackId: insert replaces an existing mapping, findTrack returns null when
 * none exists, and remove deletes only that podId's row.
 */
package io.belvinor.android.podcast.database.persistence.track

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface TrackDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(key: PodTrackKey)

    @Query("SELECT * FROM podTracks WHERE podId =:podId")
    fun findTrack(podId: String): PodTrackKey?

    @Query("DELETE FROM podTracks WHERE podId =:podId")
    fun remove(podId: String)
}
