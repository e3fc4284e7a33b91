package io.belvinor.android.podcast.app.jobs

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.player.PlayerManager
import io.belvinor.android.podcast.app.start.AppHost
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Listening history and listening time, filled by playing, from the app's start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class HistoryJobsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            AppHost.startServer()
        }
    }

    private val player get() = PlayerManager.episodePlayer
    private val control get() = player.control()

    private fun View.all(): Sequence<View> = sequenceOf(this) +
        ((this as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { g.getChildAt(it).all() } } ?: emptySequence())

    private fun playCard(page: Activity, title: String) {
        lateinit var card: View
        AppHost.waitFor("card $title") {
            card = page.window.decorView.all().firstOrNull { it is TextView && it.text.toString() == title }?.let { t ->
                generateSequence(t) { it.parent as? View }.firstOrNull { it.findViewById<View>(R.id.vPlay) != null && it.parent is RecyclerView }
            } ?: return@waitFor false
            true
        }
        card.findViewById<View>(R.id.vPlay).findViewById<View>(R.id.ivPlayPause).performClick()
        AppHost.idle()
    }

    /**
     * Plays the loaded episode on its player page for [seconds] more, then pauses it there; returns
     * once the server has the listening time the pause records.
     */
    private fun playOn(page: Activity, seconds: Int) {
        val from = control.position.curPosMillis
        val records = AppHost.server.table("mileage").size
        page.findViewById<View>(R.id.ltPlayPause).performClick()
        AppHost.waitFor("$seconds s played") { control.isPlaying() && control.position.curPosMillis > from + seconds * 1000 }
        page.findViewById<View>(R.id.ltPlayPause).performClick()
        AppHost.waitFor("paused, listening time sent") { !control.isPlaying() && AppHost.server.table("mileage").size > records }
    }

    /** The seconds the listening time page, opened anew, shows for [podcast]. */
    private fun listenedSeconds(podcast: String): Int {
        val page = AppHost.open("cosmos://page.cos/mileage")!!
        AppHost.waitShows(page, podcast)
        val row = page.window.decorView.all().first { it is TextView && it.text.toString() == podcast }.parent as View
        return row.findViewById<TextView>(R.id.tvTime).text.filter { it.isDigit() }.toString().toInt()
    }

    @Test
    fun playingFillsTheHistoryAndTheListeningTime() {
        AppHost.loginByPhone("13900000201")
        val podcast = AppHost.open("cosmos://page.cos/podcast/p2")!!
        playCard(podcast, "Bread Without Yeast")
        AppHost.waitFor("e4 playing") { player.currentEid == "e4" && control.isPlaying() }
        val page = AppHost.open("cosmos://page.cos/player/e4")!!
        page.findViewById<View>(R.id.ltPlayPause).performClick()
        AppHost.waitFor("paused") { !control.isPlaying() }
        playOn(page, 3)
        AppHost.waitShows(AppHost.open("cosmos://page.cos/listenHistory")!!, "Bread Without Yeast")
        val first = listenedSeconds("Kitchen Lab")
        assertTrue("$first s listened", first > 0)
        playOn(page, 3)
        val then = listenedSeconds("Kitchen Lab")
        assertTrue("$then s listened after $first s", then > first)
    }
}
