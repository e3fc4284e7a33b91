package io.belvinor.android.podcast.app.jobs

import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.player.PlayerManager
import io.belvinor.android.podcast.app.playerpage.view.PlayerActivity
import io.belvinor.android.podcast.app.start.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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
    fun playerLinkOfAnEpisodeOpensThePlayerPageWithItLoaded() {
        AppHost.loginByPhone("13800000001")
        val top = AppHost.open("cosmos://page.cos/player/e1")
        assertTrue("${top?.javaClass}", top is PlayerActivity)
        AppHost.waitFor("e1 in the player") { PlayerManager.episodePlayer.currentEid == "e1" }
    }
}
