/*
 * Room database at version 1 for the play_media table. DateJsonConverter is registered so that
 * Room can store PlayMedia2's Date column.
 */
package io.belvinor.android.podcast.database.persistence.playmedia

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import io.belvinor.android.podcast.database.config.converter.DateJsonConverter

@Database(
    entities = [
        PlayMedia2::class
    ],
    version = 1
)
@TypeConverters(DateJsonConverter::class)
abstract class PlayMediaDB : RoomDatabase() {
    abstract fun playMediaDao(): PlayMediaDao
}
