/*
 * Room access to the idList table, storing and fetching one IdList row by its id key.
 */
package io.belvinor.android.podcast.database.persistence.podcast.idlist

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface PlaylistDao {

    /**
     * Saving with an id that is already stored replaces that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(idList: IdList)

    @Query("SELECT * FROM idList WHERE id = :key")
    fun getPlaylist(key: String): IdList?
}
