package io.belvinor.android.podcast.player

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import io.belvinor.android.podcast.app.start.AppHost
import io.belvinor.android.podcast.player.contract.CacheInfo
import io.belvinor.android.podcast.player.contract.CacheOption
import io.belvinor.android.podcast.player.contract.PlayParam
import io.belvinor.android.podcast.player.contract.PlayerStatus
import io.belvinor.android.podcast.player.event.requestDownload
import io.belvinor.android.podcast.player.exoplayer.PlayerCache
import io.belvinor.android.podcast.player.exoplayer.CacheHolder
import io.belvinor.android.podcast.player.exoplayer.FirstFrameCacheHolder
import io.belvinor.android.podcast.player.messaging.controller.PlayerManagerImpl
import io.belvinor.android.podcast.player.remote.cache.CacheInfoProvider
import io.belvinor.android.podcast.player.remote.cache.DownloadManagerProvider
import io.belvinor.android.podcast.remote.gson.RemoteGsonConfig
import io.belvinor.android.podcast.remote.gson.toJsonBytes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

/**
 * The play process's player (PlayerManagerImpl over ExoAudioPlayer) with an episode's audio from
 * the replacement server: play, seek and pause change what the app reads; a download of it lands in
 * the player's cache and the cache info reports it.
 */
@RunWith(RobolectricTestRunner::class)
// Native graphics: a Robolectric sandbox apart from the app tests, whose players keep running there.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application::class) // plain Application until PodcastApp's start compiles
class PlayerTest {

    companion object {
        private lateinit var base: String

        @BeforeClass @JvmStatic
        fun server() {
            base = AppHost.startServer()
        }
    }

    /**
     * Each test stands for a fresh play process. The app's own tests run before it in this JVM, and
     * the host creates the app's download service for them, which leaves the process-wide download
     * manager (watching that app's network) and player cache of an earlier test's app behind:
     * forget them, and release that cache.
     */
    @Before
    fun freshPlayProcess() {
        fun forget(owner: Any, name: String) = owner.javaClass.getDeclaredField(name).run {
            isAccessible = true
            get(owner).also { set(owner, null) }
        }
        forget(DownloadManagerProvider, "manager")
        forget(DownloadManagerProvider, "controller")
        ((forget(PlayerCache, "cache") as Pair<*, *>?)?.first as SimpleCache?)?.release()
        // the media source's caches, which an earlier app left on its own (since deleted) files
        (forget(CacheHolder, "cache") as SimpleCache?)?.release()
        ((forget(FirstFrameCacheHolder, "cache") as Pair<*, *>?)?.first as SimpleCache?)?.release()
    }

    /**
     * ExoPlayer works on its own thread, times its work by the (Robolectric) clock and reports on
     * the main looper: move the clock on in small steps until [condition] holds.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        repeat(3000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out waiting for $what")
    }

    @Test
    fun episodeAudioPlaysSeeksAndPauses() {
        val manager = PlayerManagerImpl(RuntimeEnvironment.getApplication())
        val statuses = mutableListOf<PlayerStatus>()
        manager.addStatusListener { statuses += it }
        try {
            manager.play(PlayParam("$base/media/e1.wav", hostId = "e1", cacheId = null))
            waitFor("ready") { manager.playerStatus == PlayerStatus.READY }

            assertTrue(manager.isPlaying())
            assertEquals(30_000L, manager.position.durationMillis) // the seed's e1 lasts 30 s
            assertEquals("e1", manager.position.mediaId)
            assertEquals(PlayerStatus.READY, statuses.last())

            manager.seekTo(20_000)
            waitFor("seek") { manager.position.curPosMillis >= 20_000 }
            assertTrue(manager.playerInfo.position!!.curPosMillis >= 20_000)

            manager.stop()
            assertFalse(manager.isPlaying())
            waitFor("pause reported") { manager.playerInfo.playWhenReady == false }
        } finally {
            manager.release()
        }
    }

    @Test
    fun downloadLandsInTheCacheAndIsReported() {
        val app = RuntimeEnvironment.getApplication()
        RemoteGsonConfig.install(451) // the app's Gson, which reads each download's options
        // A validated network, which the download manager's requirements ask for.
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also {
                shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            })
        DownloadManagerProvider.getController(app).isNonWifiEnabled = true
        val manager = DownloadManagerProvider.getDownloadManager(app)

        // What PDownloadService does with the request DownloadCacheManager sends it.
        app.requestDownload(Uri.parse("$base/media/e2.wav"), "e2", CacheOption(true, false).toJsonBytes()) {
            manager.addDownload(it)
        }
        manager.resumeDownloads()
        waitFor("download") { manager.downloadIndex.getDownload("e2")?.state == Download.STATE_COMPLETED }

        var info: CacheInfo? = null
        CacheInfoProvider.getCacheInfo(app).subscribe { it -> info = it }
        waitFor("cache info") { info != null }
        val item = info!!.items.single { it.id == "e2" }
        assertEquals(Download.STATE_COMPLETED, item.state)
        assertEquals(CacheOption(true, false), item.cacheOption)
        assertEquals(44L + 8000 * 45, item.contentLengthBytes) // the seed's e2: 45 s of 8 kHz 8-bit audio
        assertEquals(item.contentLengthBytes, PlayerCache.getCacheSource(app).getCachedBytes("e2", 0, -1))
    }
}
