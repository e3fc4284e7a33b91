/*
 * Gives the app one lazily opened Room instance per database, each behind its own LazyDatabase
 * holder, and every public property reads its holder's getDatabase. Holders with isShared true
 * join LazyDatabase's reset list when they are constructed, and their files are prefixed with
 * DatabaseConfig.userId, so LazyDatabase.resetAll moves them to the current user. The other
 * holders use the default prefix and stay open across a reset. The holders are built when this
 * object is first initialized, so the shared ones are registered at that point.
 */
package io.belvinor.android.podcast.database.cache

import androidx.room.RoomDatabase
import io.belvinor.android.podcast.database.persistence.player.PlayerDatabase
import io.belvinor.android.podcast.database.persistence.playmedia.PlayMediaDB
import io.belvinor.android.podcast.database.persistence.playmileage.PlayMileageDB
import io.belvinor.android.podcast.database.persistence.playprogress.PlayProgressDB
import io.belvinor.android.podcast.database.persistence.podcast.PodcastDatabase
import io.belvinor.android.podcast.database.persistence.simpledata.SimpleDataDatabase
import io.belvinor.android.podcast.database.persistence.station.StationDatabase
import io.belvinor.android.podcast.database.persistence.track.TrackDatabase

object AppDatabases {

    /**
     * Shared, so the file is the user id plus _play_mileage.db. With destructive fallback, a
     * version change that has no matching migration recreates the tables and drops their rows.
     */
    private val playMileageHolder = object : LazyDatabase<PlayMileageDB>(
        PlayMileageDB::class.java,
        "play_mileage.db",
        isShared = true
    ) {
        override fun configure(builder: RoomDatabase.Builder<PlayMileageDB>) {
            builder.fallbackToDestructiveMigration()
        }
    }

    /**
     * Not shared, so every user gets default_play_progress.db and resetAll leaves it open. The 1
     * to 2 migration from PlayProgressDB is added here.
     */
    private val playProgressHolder = object : LazyDatabase<PlayProgressDB>(
        PlayProgressDB::class.java,
        "play_progress.db",
        isShared = false
    ) {
        override fun configure(builder: RoomDatabase.Builder<PlayProgressDB>) {
            builder.addMigrations(*PlayProgressDB.getMigrations().toTypedArray())
        }
    }

    private val podcastHolder = object : LazyDatabase<PodcastDatabase>(
        PodcastDatabase::class.java,
        "podcast.db",
        isShared = true
    ) {
        override fun configure(builder: RoomDatabase.Builder<PodcastDatabase>) {
            builder.addMigrations(*PodcastDatabase.migrations.toTypedArray())
        }
    }

    /**
     * Uses the plain holder with an empty configure, so no migrations are added for this database.
     */
    private val playMediaHolder = LazyDatabase(
        PlayMediaDB::class.java,
        "play_media.db",
        isShared = false
    )

    private val stationHolder = object : LazyDatabase<StationDatabase>(
        StationDatabase::class.java,
        "station.db",
        isShared = true
    ) {
        override fun configure(builder: RoomDatabase.Builder<StationDatabase>) {
            builder.addMigrations(*StationDatabase.getMigrations().toTypedArray())
        }
    }

    private val simpleDataHolder = LazyDatabase(
        SimpleDataDatabase::class.java,
        "simple_data.db",
        isShared = true
    )

    private val trackHolder = LazyDatabase(
        TrackDatabase::class.java,
        "track.db",
        isShared = true
    )

    private val playerHolder = LazyDatabase(
        PlayerDatabase::class.java,
        "player.db",
        isShared = true
    )

    /**
     * Each read calls getDatabase, so after resetAll the next read opens the file for the current
     * user. A reference kept from before the reset points at a closed database.
     */
    val playMedia: PlayMediaDB
        get() = playMediaHolder.getDatabase()

    val playMileage: PlayMileageDB
        get() = playMileageHolder.getDatabase()

    val playProgress: PlayProgressDB
        get() = playProgressHolder.getDatabase()

    val player: PlayerDatabase
        get() = playerHolder.getDatabase()

    val podcast: PodcastDatabase
        get() = podcastHolder.getDatabase()

    val simpleData: SimpleDataDatabase
        get() = simpleDataHolder.getDatabase()

    val station: StationDatabase
        get() = stationHolder.getDatabase()

    val track: TrackDatabase
        get() = trackHolder.getDatabase()
}
