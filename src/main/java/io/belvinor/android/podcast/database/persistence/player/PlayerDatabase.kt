/*
 * Room database at version 2 that holds the global and per-podcast playback speed tables, with one
 * DAO for each table.
 */
package io.belvinor.android.podcast.database.persistence.player

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(
    entities = [
        SpeedSetting::class,
        PodcastSpeed::class
    ],
    version = 2
)
abstract class PlayerDatabase : RoomDatabase() {
    abstract fun speedSettingDao(): SpeedSettingDao
    abstract fun podcastSpeedDao(): PodcastSpeedDao
}
