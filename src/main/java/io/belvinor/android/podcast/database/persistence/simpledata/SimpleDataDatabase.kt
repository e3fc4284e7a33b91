/*
 * Room database holding only the key-value table, at version 1 without schema export, reached
 * through its single DAO.
 */
package io.belvinor.android.podcast.database.persistence.simpledata

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [SimpleDataEntry::class], exportSchema = false, version = 1)
abstract class SimpleDataDatabase : RoomDatabase() {

    abstract fun simpleDataDao(): SimpleDataDao
}
