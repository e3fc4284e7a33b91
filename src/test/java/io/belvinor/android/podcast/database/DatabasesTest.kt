package io.belvinor.android.podcast.database

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import androidx.room.RoomDatabase
import io.belvinor.android.podcast.database.cache.LazyDatabase
import io.belvinor.android.podcast.database.config.DatabaseConfig
import io.belvinor.android.podcast.database.converter.JsonConverter
import io.belvinor.android.podcast.database.persistence.player.PlayerDatabase
import io.belvinor.android.podcast.database.persistence.player.PodcastSpeed
import io.belvinor.android.podcast.database.persistence.player.SpeedSetting
import io.belvinor.android.podcast.database.persistence.playmedia.PlayMedia2
import io.belvinor.android.podcast.database.persistence.playmedia.PlayMediaDB
import io.belvinor.android.podcast.database.persistence.playmileage.PlayMileage
import io.belvinor.android.podcast.database.persistence.playmileage.PlayMileageDB
import io.belvinor.android.podcast.database.persistence.playprogress.PlayProgress
import io.belvinor.android.podcast.database.persistence.playprogress.PlayProgressDB
import io.belvinor.android.podcast.database.persistence.podcast.PodcastDatabase
import io.belvinor.android.podcast.database.persistence.podcast.dao2.PodcastData
import io.belvinor.android.podcast.database.persistence.podcast.idlist.IdList
import io.belvinor.android.podcast.database.persistence.simpledata.SimpleDataDatabase
import io.belvinor.android.podcast.database.persistence.simpledata.SimpleDataEntry
import io.belvinor.android.podcast.database.persistence.track.PodTrackKey
import io.belvinor.android.podcast.database.persistence.track.TrackDatabase
import io.belvinor.android.podcast.remote.gson.RemoteGsonConfig
import io.belvinor.android.podcast.remote.gson.fromJsonTypeOrNull
import io.belvinor.android.podcast.remote.gson.toJsonString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.lang.reflect.Type
import java.util.Date
import java.util.concurrent.Executors

/**
 * Each of the app's Room databases, opened the way its AppDatabases holder opens it (LazyDatabase,
 * per-user file name, the holder's migrations): what a DAO writes it reads back.
 * The station database is not in the build yet. Once AppDatabases is, its getters can replace the
 * holders made here.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DatabasesTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun configure() {
        // As AppInitializer configures it.
        RemoteGsonConfig.install(451)
        DatabaseConfig.configure(app, object : JsonConverter {
            override fun <T> toJson(src: T): String = src?.toJsonString() ?: "null"
            @Suppress("UNCHECKED_CAST")
            override fun <T> fromJson(json: String?, type: Type): T = json?.fromJsonTypeOrNull<T>(type) as T
        })
        DatabaseConfig.switchUser("u1")
    }

    private fun <T : RoomDatabase> open(clazz: Class<T>, name: String, shared: Boolean = true, configure: RoomDatabase.Builder<T>.() -> Unit = {}) =
        object : LazyDatabase<T>(clazz, name, shared) {
            override fun configure(builder: RoomDatabase.Builder<T>) = builder.configure()
        }.getDatabase()

    /** Room refuses the main thread, so DAOs run off it as in the app. */
    private fun <R> off(block: () -> R): R = Executors.newSingleThreadExecutor().run {
        try { submit(block).get() } finally { shutdown() }
    }

    @Test
    fun podcastDatabaseKeepsPodcastsAndPlaylists() = off {
        val db = open(PodcastDatabase::class.java, "podcast.db") { addMigrations(*PodcastDatabase.migrations.toTypedArray()) }
        db.podcastDao().save(PodcastData("p1", title = "Night Signals", subscribedAt = Date(1_000_000), subscriptionCount = 3))
        db.playlistDao().save(IdList("playlist", listOf("e2", "e1")))

        val podcast = db.podcastDao().getPodcast("p1")!!
        assertEquals("Night Signals" to 3, podcast.title to podcast.subscriptionCount)
        assertEquals(Date(1_000_000), podcast.subscribedAt)
        assertEquals(listOf("e2", "e1"), db.playlistDao().getPlaylist("playlist")!!.ids)
        assertNull(db.podcastDao().getPodcast("p2"))
    }

    @Test
    fun playerDatabaseKeepsCommonAndPerPodcastSpeed() = off {
        val db = open(PlayerDatabase::class.java, "player.db")
        db.speedSettingDao().insert(SpeedSetting.create(1.5f))
        db.podcastSpeedDao().insert(PodcastSpeed("p1", 2.0f))
        db.podcastSpeedDao().insert(PodcastSpeed("p1", 1.25f))

        assertEquals(1.5f, db.speedSettingDao().findByKey("common_speed")!!.speed)
        assertEquals(listOf("p1" to 1.25f), db.podcastSpeedDao().getAll().map { it.pid to it.speed })
        db.podcastSpeedDao().deleteByPid("p1")
        assertNull(db.podcastSpeedDao().findByPid("p1"))
    }

    @Test
    fun playMediaDatabaseKeepsUrlAndExpiry() = off {
        val db = open(PlayMediaDB::class.java, "play_media.db", shared = false)
        db.playMediaDao().insert(PlayMedia2("e1", "http://127.0.0.1/media/e1.wav", Date(2_000_000)))

        val media = db.playMediaDao().findByKey("e1")!!
        assertEquals("http://127.0.0.1/media/e1.wav", media.url)
        assertEquals(Date(2_000_000), media.date)
        db.playMediaDao().remove("e1")
        assertNull(db.playMediaDao().findByKey("e1"))
    }

    @Test
    fun playMileageDatabaseKeepsEachListen() = off {
        val db = open(PlayMileageDB::class.java, "play_mileage.db") { fallbackToDestructiveMigration() }
        db.playMileageDao().insert(PlayMileage("e1", "p1", 1_000, 31_000, isTrial = true))
        db.playMileageDao().insert(PlayMileage("e2", "p1", 5_000, 6_000))

        assertEquals(
            setOf(PlayMileage("e1", "p1", 1_000, 31_000, true), PlayMileage("e2", "p1", 5_000, 6_000, null)),
            db.playMileageDao().getAll().toSet()
        )
        db.playMileageDao().clear()
        assertEquals(0, db.playMileageDao().getAll().size)
    }

    @Test
    fun simpleDataAndTrackDatabasesKeepTheirEntries() = off {
        val simple = open(SimpleDataDatabase::class.java, "simple_data.db").simpleDataDao()
        simple.put(SimpleDataEntry("launch_count", 4))
        assertEquals(4, simple.get("launch_count")!!.value)

        val track = open(TrackDatabase::class.java, "track.db").trackDao()
        track.insert(PodTrackKey("p9", "t1"))
        assertEquals("t1", track.findTrack("p9")!!.trackId)
        track.remove("p9")
        assertNull(track.findTrack("p9"))
    }

    @Test
    fun playProgressFromVersionOneIsMigratedAndKept() {
        val file = app.getDatabasePath("default_play_progress.db").apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use {
            it.execSQL("CREATE TABLE `playProgress` (`id` TEXT NOT NULL, `positionMillis` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            it.execSQL("INSERT INTO playProgress VALUES ('e1', 42000)")
            it.version = 1
        }

        off {
            val dao = open(PlayProgressDB::class.java, "play_progress.db", shared = false) {
                addMigrations(*PlayProgressDB.getMigrations().toTypedArray())
            }.playProgressDao()
            assertEquals(PlayProgress("e1", 42_000, 0), dao.findById("e1"))
            dao.insert(PlayProgress("e1", 50_000, 90_000))
            assertEquals(PlayProgress("e1", 50_000, 90_000), dao.findById("e1"))
        }
    }
}
