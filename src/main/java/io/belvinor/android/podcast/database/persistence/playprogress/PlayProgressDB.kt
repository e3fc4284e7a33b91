/*
 * Room database at version 2 for playProgress. getMigrations returns the list that holds the 1 to
 * 2 migration, which AppDatabases adds to the builder so an existing version 1 file is upgraded in
 * place.
 */
package io.belvinor.android.podcast.database.persistence.playprogress

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

@Database(
        entities = [
            PlayProgress::class
        ],
        version = 2
)
abstract class PlayProgressDB : RoomDatabase() {

    abstract fun playProgressDao(): PlayProgressDao

    companion object {

        private val migrations = listOf(Migration1To2)

        fun getMigrations(): List<Migration> = migrations
    }

    private object Migration1To2 : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // The default of 0 lets version 1 rows survive the upgrade and read back with
            // durationMillis 0, and NOT NULL matches the non-null Long field.
            database.execSQL("ALTER TABLE playProgress  ADD COLUMN durationMillis INTEGER NOT NULL DEFAULT 0")
        }
    }
}
