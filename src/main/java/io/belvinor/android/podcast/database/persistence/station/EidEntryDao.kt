/*
 * Keeps a set of eids in stationEnclosure: insert replaces an equal eid instead of failing, getAll
 * returns every row, and clear empties the table.
 */
package io.belvinor.android.podcast.database.persistence.station

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface EidEntryDao {

    @Query("SELECT * FROM stationEnclosure")
    fun getAll(): List<EidEntry>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entry: EidEntry)

    @Query("DELETE FROM stationEnclosure")
    fun clear()
}
