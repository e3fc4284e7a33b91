package io.belvinor.android.podcast.database.persistence.playmedia

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

@Database(
    entities = [
        PlayMedia2::class
    ],
    version = 1
)
/**
 * Room cannot store java.util.Date directly, so DateTypeConverter maps the date column.
 */
@TypeConverters(DateTypeConverter::class)
abstract class PlayMediaDB : RoomDatabase() {
    abstract fun getPlayMediaDao(): PlayMediaDao
}
