/*
 * Declares the Room database over seven entity tables, exposes a DAO for each, and carries the
 * steps that bring an older file up to version 10. When the database opens, Room compares the
 * stored version with the declared one and chains the listed Migration objects; a file at version
 * 3 runs 3→4, 4→5 and so on to 9→10. Each step either runs a raw CREATE TABLE or calls extension
 * functions on SupportSQLiteDatabase from the podcast dao packages. Two of those functions share
 * the name addPilotColumns and are told apart by import aliases.
 */
package io.belvinor.android.podcast.database.persistence.station

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import io.belvinor.android.podcast.database.config.converter.DateJsonConverter
import io.belvinor.android.podcast.database.config.converter.StringListConverter
import io.belvinor.android.podcast.database.persistence.podcast.dao.EnclosureDao
import io.belvinor.android.podcast.database.persistence.podcast.dao.EpisodeData
import io.belvinor.android.podcast.database.persistence.podcast.dao.addPickedAndStatusColumns
import io.belvinor.android.podcast.database.persistence.podcast.dao.addPilotColumns as addEpisodePilotColumns
import io.belvinor.android.podcast.database.persistence.podcast.dao.addReadTrackInfoColumn
import io.belvinor.android.podcast.database.persistence.podcast.dao.addReviewStatusColumn
import io.belvinor.android.podcast.database.persistence.podcast.dao.addTrialColumns
import io.belvinor.android.podcast.database.persistence.podcast.dao2.PodcastDao
import io.belvinor.android.podcast.database.persistence.podcast.dao2.PodcastData
import io.belvinor.android.podcast.database.persistence.podcast.dao2.addPilotColumns as addPodcastPilotColumns
import io.belvinor.android.podcast.database.persistence.podcast.dao2.addPodcasters
import io.belvinor.android.podcast.database.persistence.podcast.dao2.addSyncModeAndReviewStatus

/**
 * Version 10 must equal the end version of the last migration; adding or changing an entity means
 * raising it and appending a matching step, or Room's schema check fails on open.
 */
@Database(
    entities = [
        StationFlag::class,
        EpisodeRecommendation::class,
        ReadEid::class,
        EpisodeData::class, PodcastData::class,
        EidEntry::class,
        EpisodeStartPosition::class
    ],
    version = 10
)
/**
 * Registered at database level, so these converters apply to every entity and DAO of this
 * database.
 */
@TypeConverters(
    StringListConverter::class,
    DateJsonConverter::class
)
abstract class StationDatabase : RoomDatabase() {

    abstract fun stationFlagDao(): StationFlagDao

    abstract fun enclosureDao(): EnclosureDao

    abstract fun readEidDao(): ReadEidDao

    abstract fun podcastDao(): PodcastDao

    abstract fun eidEntryDao(): EidEntryDao

    abstract fun episodeRecommendationDao(): EpisodeRecommendationDao

    abstract fun episodeStartPositionDao(): EpisodeStartPositionDao

    companion object {

        /**
         * Each step raises the version by exactly one, so Room can chain them from any stored
         * version from 1 to 9; a gap leaves no path, and opening such a file fails unless
         * destructive fallback is enabled on the builder.
         */
        private val migrations: List<Migration> = listOf(
            Migration1To2, Migration2To3, Migration3To4,
            Migration4To5, Migration5To6, Migration6To7,
            Migration7To8, Migration8To9, Migration9To10
        )

        /**
         * Exposes the private list so it can be passed to a Room builder; Room runs only the
         * migrations added there.
         */
        fun getMigrations(): List<Migration> = migrations

        private object Migration1To2 : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // The SQL must match the EpisodeRecommendation entity column for column, including
                // NOT NULL and the primary key, or Room's validation rejects the migrated
                // database.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `stationEpisodeRecommendation` (`eid` TEXT NOT NULL, `recommendation` TEXT NOT NULL, PRIMARY KEY(`eid`))"
                )
            }
        }

        private object Migration2To3 : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `stationReadEid` (`eid` TEXT NOT NULL, PRIMARY KEY(`eid`))"
                )
            }
        }

        private object Migration3To4 : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.addReadTrackInfoColumn()
            }
        }

        private object Migration4To5 : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Both pilot-column helpers run within this one step, so any file reaching version
                // 5 has had both applied.
                database.addEpisodePilotColumns()
                database.addPodcastPilotColumns()
            }
        }

        private object Migration5To6 : Migration(5, 6) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.addPodcasters()
            }
        }

        private object Migration6To7 : Migration(6, 7) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // INTEGER NOT NULL mirrors the non-null Kotlin Int startPosition; a nullable
                // column here would fail Room's schema check.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `stationEpisodeStartPosition` (`eid` TEXT NOT NULL, `startPosition` INTEGER NOT NULL, PRIMARY KEY(`eid`))"
                )
            }
        }

        private object Migration7To8 : Migration(7, 8) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.addPickedAndStatusColumns()
            }
        }

        private object Migration8To9 : Migration(8, 9) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.addTrialColumns()
            }
        }

        private object Migration9To10 : Migration(9, 10) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.addReviewStatusColumn()
                database.addSyncModeAndReviewStatus()
            }
        }
    }
}
