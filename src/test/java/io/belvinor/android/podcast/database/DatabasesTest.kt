package io.belvinor.android.podcast.database

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import io.belvinor.android.podcast.database.cache.AppDatabases
import io.belvinor.android.podcast.database.config.DatabaseConfig
import io.belvinor.android.podcast.database.converter.JsonConverter
import io.belvinor.android.podcast.database.persistence.player.PodcastSpeed
import io.belvinor.android.podcast.database.persistence.player.SpeedSetting
import io.belvinor.android.podcast.database.persistence.playmedia.PlayMedia2
import io.belvinor.android.podcast.database.persistence.playmileage.PlayMileage
import io.belvinor.android.podcast.database.persistence.playprogress.PlayProgress
import io.belvinor.android.podcast.database.persistence.podcast.dao.EpisodeData
import io.belvinor.android.podcast.database.persistence.podcast.dao2.PodcastData
import io.belvinor.android.podcast.database.persistence.podcast.idlist.IdList
import io.belvinor.android.podcast.database.persistence.simpledata.SimpleDataEntry
import io.belvinor.android.podcast.database.persistence.station.EpisodeStartPosition
import io.belvinor.android.podcast.database.persistence.station.ReadEid
import io.belvinor.android.podcast.database.persistence.track.PodTrackKey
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
import java.util.UUID
import java.util.concurrent.Executors

/** Each of the app's Room databases as AppDatabases opens it: what a DAO writes it reads back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // plain Application until PodcastApp's start compiles
class DatabasesTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private val user = "u-" + UUID.randomUUID()

    @Before
    fun configure() {
        // As AppInitializer configures them; a new user gets new files for the per-user databases.
        RemoteGsonConfig.install(451)
        DatabaseConfig.configure(app, object : JsonConverter {
            override fun <T> toJson(src: T): String = src?.toJsonString() ?: "null"
            @Suppress("UNCHECKED_CAST")
            override fun <T> fromJson(json: String?, type: Type): T = json?.fromJsonTypeOrNull<T>(type) as T
        })
        DatabaseConfig.switchUser(user)
    }

    /** Room refuses the main thread, so DAOs run off it as in the app. */
    private fun <R> off(block: () -> R): R = Executors.newSingleThreadExecutor().run {
        try { submit(block).get() } finally { shutdown() }
    }

    @Test
    fun podcastDatabaseKeepsPodcastsEpisodesAndPlaylists() = off {
        val db = AppDatabases.podcast
        db.podcastDao().save(PodcastData("p1", title = "Night Signals", subscribedAt = Date(1_000_000), subscriptionCount = 3))
        db.enclosureDao().insert(EpisodeData("e1", pid = "p1", title = "The Lighthouse Keeper", pubDate = Date(2_000_000), durationSec = 30))
        db.playlistDao().save(IdList("playlist", listOf("e2", "e1")))

        val podcast = db.podcastDao().getPodcast("p1")!!
        assertEquals(Triple("Night Signals", 3, Date(1_000_000)), Triple(podcast.title, podcast.subscriptionCount, podcast.subscribedAt))
        val episode = db.enclosureDao().findByUrl("e1")
        assertEquals(listOf("p1", "The Lighthouse Keeper", Date(2_000_000), 30L), listOf(episode.pid, episode.title, episode.pubDate, episode.durationSec))
        assertEquals(listOf("e2", "e1"), db.playlistDao().getPlaylist("playlist")!!.ids)
        assertNull(db.podcastDao().getPodcast("p2"))
    }

    @Test
    fun stationDatabaseKeepsReadEpisodesAndStartPositions() = off {
        val db = AppDatabases.station
        db.readEidDao().insert(ReadEid("e1"))
        db.episodeStartPositionDao().insert(EpisodeStartPosition("e1", 12))
        db.episodeStartPositionDao().insert(EpisodeStartPosition("e1", 15))

        assertEquals(listOf("e1"), db.readEidDao().getAll().map { it.eid })
        assertEquals(15, db.episodeStartPositionDao().find("e1")!!.startPosition)
    }

    @Test
    fun playerDatabaseKeepsCommonAndPerPodcastSpeed() = off {
        val db = AppDatabases.player
        db.speedSettingDao().insert(SpeedSetting.create(1.5f))
        db.podcastSpeedDao().insert(PodcastSpeed("p1", 2.0f))
        db.podcastSpeedDao().insert(PodcastSpeed("p1", 1.25f))

        assertEquals(1.5f, db.speedSettingDao().findByKey("common_speed")!!.speed)
        assertEquals(listOf("p1" to 1.25f), db.podcastSpeedDao().getAll().map { it.pid to it.speed })
        db.podcastSpeedDao().deleteByPid("p1")
        assertNull(db.podcastSpeedDao().findByPid("p1"))
    }

    @Test
    fun playMediaAndProgressDatabasesKeepTheirRows() = off {
        val media = AppDatabases.playMedia.playMediaDao()
        media.insert(PlayMedia2("$user-e1", "http://127.0.0.1/media/e1.wav", Date(2_000_000)))
        val progress = AppDatabases.playProgress.playProgressDao()
        progress.insert(PlayProgress("$user-e1", 12_000, 30_000))
        progress.insert(PlayProgress("$user-e1", 15_000, 30_000))

        val stored = media.findByKey("$user-e1")!!
        assertEquals("http://127.0.0.1/media/e1.wav" to Date(2_000_000), stored.url to stored.date)
        assertEquals(PlayProgress("$user-e1", 15_000, 30_000), progress.findById("$user-e1"))
        media.remove("$user-e1")
        assertNull(media.findByKey("$user-e1"))
    }

    @Test
    fun playMileageDatabaseKeepsEachListen() = off {
        val dao = AppDatabases.playMileage.playMileageDao()
        dao.insert(PlayMileage("e1", "p1", 1_000, 31_000, isTrial = true))
        dao.insert(PlayMileage("e2", "p1", 5_000, 6_000))

        assertEquals(setOf(PlayMileage("e1", "p1", 1_000, 31_000, true), PlayMileage("e2", "p1", 5_000, 6_000, null)), dao.getAll().toSet())
        dao.clear()
        assertEquals(0, dao.getAll().size)
    }

    @Test
    fun simpleDataAndTrackDatabasesKeepTheirEntries() = off {
        val simple = AppDatabases.simpleData.simpleDataDao()
        simple.put(SimpleDataEntry("launch_count", 4))
        assertEquals(4, simple.get("launch_count")!!.value)

        val track = AppDatabases.track.trackDao()
        track.insert(PodTrackKey("p9", "t1"))
        assertEquals("t1", track.findTrack("p9")!!.trackId)
        track.remove("p9")
        assertNull(track.findTrack("p9"))
    }

    @Test
    fun podcastDatabaseFromVersion20IsMigratedAndKeepsItsRows() {
        val file = app.getDatabasePath("${user}_podcast.db").apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use {
            V20_SCHEMA.forEach(it::execSQL)
            it.execSQL("INSERT INTO podcast (pid, title, subscriptionCount, isPush, isPurchased) VALUES ('p1', 'Night Signals', 3, 0, 0)")
            it.version = 20
        }

        val podcast = off { AppDatabases.podcast.podcastDao().getPodcast("p1")!! }

        assertEquals("Night Signals" to 3, podcast.title to podcast.subscriptionCount)
        assertEquals("NORMAL", podcast.reviewStatus)
    }
}

/** The podcast database at version 20: version 21's tables without the columns step 20 to 21 adds. */
private val V20_SCHEMA = listOf(
    "CREATE TABLE IF NOT EXISTS `episode` (`eid` TEXT NOT NULL, `pid` TEXT, `title` TEXT, `description` TEXT, `pubDate` TEXT, `shownotes` TEXT, `durationSec` INTEGER NOT NULL, `likeCount` INTEGER NOT NULL, `playCount` INTEGER NOT NULL, `commentCount` INTEGER NOT NULL, `isFinished` INTEGER NOT NULL, `commentStatus` TEXT, `collected` INTEGER NOT NULL, `permissions` TEXT, `payType` TEXT, `isPurchased` INTEGER NOT NULL, `isPrivateMedia` INTEGER NOT NULL, `key` TEXT, `modificationDate` TEXT, `cachedMediaUrl` TEXT, `readTrackInfoJsonStr` TEXT, `picked` INTEGER NOT NULL, `status` TEXT, `url` TEXT, `type` TEXT, `lengthBytes` INTEGER, `picUrl` TEXT, `largePicUrl` TEXT, `middlePicUrl` TEXT, `smallPicUrl` TEXT, `thumbnailUrl` TEXT, `trial_type` TEXT, `trial_segment` TEXT, `trial_from` INTEGER, `trial_to` INTEGER, `trial_fullDuration` INTEGER, `wechat_share_style` TEXT, `wechat_share_url` TEXT, `pilot_expired` INTEGER, `pilot_expectationCount` INTEGER, `pilot_launched` INTEGER, PRIMARY KEY(`eid`))",
    "CREATE TABLE IF NOT EXISTS `podcast` (`pid` TEXT NOT NULL, `title` TEXT, `type` TEXT, `author` TEXT, `description` TEXT, `subscriptionStatus` TEXT, `subscribedAt` TEXT, `subscriptionCount` INTEGER NOT NULL, `latestEpisodePubDate` TEXT, `permissions` TEXT, `status` TEXT, `isPush` INTEGER NOT NULL, `weiboName` TEXT, `modificationDate` TEXT, `payType` TEXT, `isPurchased` INTEGER NOT NULL, `podcasters` TEXT, `picUrl` TEXT, `largePicUrl` TEXT, `middlePicUrl` TEXT, `smallPicUrl` TEXT, `thumbnailUrl` TEXT, `light` TEXT, `dark` TEXT, `background_picUrl` TEXT, `background_largePicUrl` TEXT, `background_middlePicUrl` TEXT, `background_smallPicUrl` TEXT, `background_thumbnailUrl` TEXT, `pilot_expired` INTEGER, `pilot_expectationCount` INTEGER, `pilot_launched` INTEGER, PRIMARY KEY(`pid`))",
    "CREATE TABLE IF NOT EXISTS `idList` (`id` TEXT NOT NULL, `list` TEXT NOT NULL, PRIMARY KEY(`id`))",
)
