/*
 * Set of eids in stationReadEid; insert keeps Room's default abort strategy, so inserting an eid
 * that is already stored throws a constraint exception.
 */
package io.belvinor.android.podcast.database.persistence.station

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface ReadEidDao {

    @Insert
    fun insert(read: ReadEid)

    @Query("SELECT * FROM stationReadEid")
    fun getAll(): List<ReadEid>

    @Query("DELETE FROM stationReadEid")
    fun clear()
}
