package io.belvinor.android.podcast.app.jobs

import android.view.View
import android.widget.FrameLayout
import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.player.PlayerManager
import io.belvinor.android.podcast.app.player.notification.view.PlayerNotificationService
import io.belvinor.android.podcast.app.playerpage.view.PlayerActivity
import io.belvinor.android.podcast.app.start.AppHost
import io.belvinor.android.podcast.app.start.HostStartedServices
import io.belvinor.android.podcast.player.contract.PlayerStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The player jobs, from the app's start against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class PlayerJobsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            AppHost.startServer()
        }
    }

    private val control get() = PlayerManager.episodePlayer.control()

    /**
     * Opens the player page of [eid] and taps pause as soon as the page has the player start: the
     * host's audio output takes data as fast as it comes, so a running episode is over at once.
     * Returns once the episode is loaded, paused.
     */
    private fun openPaused(eid: String, seconds: Long): PlayerActivity {
        var paused = false
        val stop = control.addPlayWhenReadyListener { playing ->
            val page = AppHost.current() as? PlayerActivity
            if (playing && !paused && page != null) {
                paused = true
                page.findViewById<View>(R.id.ltPlayPause).performClick()
            }
        }
        val page = AppHost.open("cosmos://page.cos/player/$eid") as PlayerActivity
        AppHost.waitFor("$eid loaded, paused") {
            paused && control.playerStatus == PlayerStatus.READY && control.position.durationMillis == seconds * 1000
        }
        stop()
        assertFalse(control.isPlaying())
        return page
    }

    @Test
    fun playerLinkWithNothingPlayingSaysSo() {
        AppHost.loginByPhone("13800000001")
        val top = AppHost.open("cosmos://page.cos/player")
        assertTrue("${top?.javaClass}", top !is PlayerActivity)
        assertEquals(
            top!!.getString(R.string.no_playing_episode),
            ShadowToast.getTextOfLatestToast()
        )
    }

    @Test
    fun anEpisodePlayedToItsEndIsFinishedOnTheServer() {
        AppHost.loginByPhone("13800000001")
        AppHost.open("cosmos://page.cos/player/e1")
        AppHost.waitFor("e1 finished on the server") {
            AppHost.server.table("finished").any { it.get("eid").asString == "e1" }
        }
    }

}
