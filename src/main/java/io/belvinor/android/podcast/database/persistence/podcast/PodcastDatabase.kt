/*
 * Defines the Room database that stores episode, podcast and id-list rows, exposes three DAOs, and
 * carries the migration chain that upgrades older stored schemas to version 21. Room compares the
 * stored schema version with the annotation's version and runs registered migrations whose start
 * and end versions connect the two. Each step here is a private singleton that issues ALTER TABLE
 * statements, either written inline or taken from extension functions imported from the dao and
 * dao2 packages. New columns are nullable or carry a default, so existing rows stay valid without
 * rewriting any data.
 */
package io.belvinor.android.podcast.database.persistence.podcast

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
import io.belvinor.android.podcast.database.persistence.podcast.idlist.IdList
import io.belvinor.android.podcast.database.persistence.podcast.idlist.PlaylistDao

/**
 * The version here must equal the end version of the last migration in the companion list. Raising
 * it without adding a matching Migration leaves Room with no path from the old version, and it
 * then refuses to open an existing database unless destructive fallback is enabled.
 */
@Database(entities = [EpisodeData::class, PodcastData::class, IdList::class], version = 21)
@TypeConverters(StringListConverter::class, DateJsonConverter::class)
abstract class PodcastDatabase : RoomDatabase() {
    /**
     * Room generates these accessor bodies; callers get DAOs from the database instance rather
     * than building them.
     */
    abstract fun enclosureDao(): EnclosureDao
    abstract fun playlistDao(): PlaylistDao
    abstract fun podcastDao(): PodcastDao

    /**
     * Room picks migrations by their start and end versions, not by list position. Each
     * consecutive pair from 1 to 21 must still be present, because a gap breaks upgrades from any
     * version below it.
     */
    companion object {
        // Schema migrations from version 1 up to 21, in order.
        val migrations: List<Migration> = listOf(
            Migration1To2,
            Migration2To3,
            Migration3To4,
            Migration4To5,
            Migration5To6,
            Migration6To7,
            Migration7To8,
            Migration8To9,
            Migration9To10,
            Migration10To11,
            Migration11To12,
            Migration12To13,
            Migration13To14,
            Migration14To15,
            Migration15To16,
            Migration16To17,
            Migration17To18,
            Migration18To19,
            Migration19To20,
            Migration20To21
        )
    }

    /**
     * SQLite only accepts an added NOT NULL column if it has a non-null default. DEFAULT 0 fills
     * every existing episode row, so a version-1 row reads as not finished.
     */
    private object Migration1To2 : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL(
                "ALTER TABLE episode ADD COLUMN isFinished INTEGER NOT NULL DEFAULT 0"
            )
        }
    }

    private object Migration2To3 : Migration(2, 3) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL(
                "ALTER TABLE episode ADD COLUMN playCount INTEGER NOT NULL DEFAULT 0"
            )
        }
    }

    /**
     * This column has no NOT NULL and no default, so rows created before version 4 hold NULL here.
     */
    private object Migration3To4 : Migration(3, 4) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE episode ADD COLUMN commentStatus TEXT")
        }
    }

    private object Migration4To5 : Migration(4, 5) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL(
                "ALTER TABLE episode ADD COLUMN collected INTEGER NOT NULL DEFAULT 0"
            )
        }
    }

    /**
     * SQLite's ALTER TABLE adds one column per statement, so each column needs its own execSQL.
     * This step is the first to change both the episode and podcast tables.
     */
    private object Migration5To6 : Migration(5, 6) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL(
                "ALTER TABLE episode ADD COLUMN permissions TEXT"
            )
            database.execSQL(
                "ALTER TABLE podcast ADD COLUMN permissions TEXT"
            )
            database.execSQL(
                "ALTER TABLE podcast ADD COLUMN status TEXT"
            )
        }
    }

    private object Migration6To7 : Migration(6, 7) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL(
                "ALTER TABLE podcast ADD COLUMN isPush INTEGER NOT NULL DEFAULT 0"
            )
        }
    }

    /**
     * DEFAULT NULL has the same effect as leaving out the default: existing episode rows get NULL
     * for all four picture URL columns.
     */
    private object Migration7To8 : Migration(7, 8) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL(
                "ALTER TABLE episode ADD COLUMN picUrl TEXT DEFAULT NULL"
            )
            database.execSQL(
                "ALTER TABLE episode ADD COLUMN middlePicUrl TEXT DEFAULT NULL"
            )
            database.execSQL(
                "ALTER TABLE episode ADD COLUMN smallPicUrl TEXT DEFAULT NULL"
            )
            database.execSQL(
                "ALTER TABLE episode ADD COLUMN thumbnailUrl TEXT DEFAULT NULL"
            )
        }
    }

    private object Migration8To9 : Migration(8, 9) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE episode ADD COLUMN shownotes TEXT DEFAULT NULL")
        }
    }

    private object Migration9To10 : Migration(9, 10) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE podcast ADD COLUMN weiboName TEXT DEFAULT NULL")
        }
    }

    private object Migration10To11 : Migration(10, 11) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE podcast ADD COLUMN light TEXT DEFAULT NULL")
            database.execSQL("ALTER TABLE podcast ADD COLUMN dark TEXT DEFAULT NULL")
        }
    }

    /**
     * The widest step: podcast gains picture, background and purchase columns, and episode gains
     * picture, purchase and trial columns. For isPurchased, existing rows in both tables become 0.
     * trial_from and trial_to are nullable integers, so older episodes keep NULL there.
     */
    private object Migration11To12 : Migration(11, 12) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE podcast ADD COLUMN largePicUrl TEXT DEFAULT NULL")
            database.execSQL("ALTER TABLE podcast ADD COLUMN background_picUrl TEXT DEFAULT NULL")
            database.execSQL("ALTER TABLE podcast ADD COLUMN background_largePicUrl TEXT DEFAULT NULL")
            database.execSQL("ALTER TABLE podcast ADD COLUMN background_middlePicUrl TEXT DEFAULT NULL")
            database.execSQL("ALTER TABLE podcast ADD COLUMN background_smallPicUrl TEXT DEFAULT NULL")
            database.execSQL("ALTER TABLE podcast ADD COLUMN background_thumbnailUrl TEXT DEFAULT NULL")
            database.execSQL("ALTER TABLE podcast ADD COLUMN payType TEXT DEFAULT NULL")
            database.execSQL("ALTER TABLE podcast ADD COLUMN isPurchased INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE episode ADD COLUMN largePicUrl TEXT DEFAULT NULL")
            database.execSQL("ALTER TABLE episode ADD COLUMN payType TEXT DEFAULT NULL")
            database.execSQL("ALTER TABLE episode ADD COLUMN isPurchased INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE episode ADD COLUMN trial_type TEXT DEFAULT NULL")
            database.execSQL("ALTER TABLE episode ADD COLUMN trial_from INTEGER DEFAULT NULL")
            database.execSQL("ALTER TABLE episode ADD COLUMN trial_to INTEGER DEFAULT NULL")
        }
    }

    /**
     * isPrivateMedia defaults to 0 for existing rows.
     */
    private object Migration12To13 : Migration(12, 13) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE episode ADD COLUMN isPrivateMedia INTEGER NOT NULL DEFAULT 0")
            // The backticks quote the name, because SQLite would otherwise read KEY as a keyword
            // and reject the statement.
            database.execSQL("ALTER TABLE episode ADD COLUMN `key` TEXT DEFAULT NULL")
        }
    }

    private object Migration13To14 : Migration(13, 14) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE episode ADD COLUMN cachedMediaUrl TEXT DEFAULT NULL")
        }
    }

    private object Migration14To15 : Migration(14, 15) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE episode ADD COLUMN wechat_share_style TEXT DEFAULT NULL")
            database.execSQL("ALTER TABLE episode ADD COLUMN wechat_share_url TEXT DEFAULT NULL")
        }
    }

    /**
     * The column SQL lives in an extension in the dao package, so this step and the code beside
     * the entity use the same definition.
     */
    private object Migration15To16 : Migration(15, 16) {
        override fun migrate(database: SupportSQLiteDatabase) = database.addReadTrackInfoColumn()
    }

    /**
     * Both packages export a function named addPilotColumns. The import aliases tell the episode
     * version apart from the podcast version, and this step applies both.
     */
    private object Migration16To17 : Migration(16, 17) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.addEpisodePilotColumns()
            database.addPodcastPilotColumns()
        }
    }

    /**
     * The body comes from the dao2 package, next to the podcast entity.
     */
    private object Migration17To18 : Migration(17, 18) {
        override fun migrate(database: SupportSQLiteDatabase) = database.addPodcasters()
    }

    private object Migration18To19 : Migration(18, 19) {
        override fun migrate(database: SupportSQLiteDatabase) = database.addPickedAndStatusColumns()
    }

    private object Migration19To20 : Migration(19, 20) {
        override fun migrate(database: SupportSQLiteDatabase) = database.addTrialColumns()
    }

    /**
     * One extension comes from each package. If either statement throws, the upgrade fails and
     * Room does not open the database at version 21.
     */
    private object Migration20To21 : Migration(20, 21) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.addReviewStatusColumn()
            database.addSyncModeAndReviewStatus()
        }
    }
}
