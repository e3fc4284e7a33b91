/*
 * Room database at version 1 that holds only the play_mileage table, reached through
 * playMileageDao.
 */
package io.belvinor.android.podcast.database.persistence.playmileage

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(
    entities = [
        PlayMileage::class
    ],
    version = 1
)
abstract class PlayMileageDB : RoomDatabase() {

    abstract fun playMileageDao(): PlayMileageDao
}
