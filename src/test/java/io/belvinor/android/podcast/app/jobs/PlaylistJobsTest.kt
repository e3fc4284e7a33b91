package io.belvinor.android.podcast.app.jobs

import android.app.Activity
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.player.PlayerManager
import io.belvinor.android.podcast.app.playerpage.view.PlayerActivity
import io.belvinor.android.podcast.app.playlist.holder.PlaceholderHolder
import io.belvinor.android.podcast.app.playlist.holder.PresenterHolder
import io.belvinor.android.podcast.app.playlist.memory.manager.SelectionManager
import io.belvinor.android.podcast.app.start.AppHost
import io.belvinor.android.podcast.model.getEid
import io.belvinor.android.podcast.player.contract.PlayerStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The playlist and playback progress jobs, from the app's start against the replacement server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class PlaylistJobsTest {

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

    private fun View.withText(text: String): View? = all().firstOrNull { it is TextView && it.text.toString() == text }

    /** Opens the player page of [eid] and pauses it once it is loaded and playing. */
    private fun openPaused(eid: String): PlayerActivity {
        val page = AppHost.open("cosmos://page.cos/player/$eid") as PlayerActivity
        waitFor("$eid loaded, paused") {
            if (control.isPlaying()) page.findViewById<View>(R.id.ltPlayPause).performClick()
            player.currentEid == eid && control.playerStatus == PlayerStatus.READY &&
                control.position.durationMillis > 0 && !control.isPlaying()
        }
        return page
    }

    /** On the podcast page, the card titled [title]: its more button, then "Add to playlist". */
    private fun addToPlaylist(page: Activity, title: String) {
        lateinit var card: View
        waitFor("card $title") {
            card = page.window.decorView.withText(title)?.let { t ->
                generateSequence(t) { it.parent as? View }.firstOrNull { it.findViewById<View>(R.id.ivMore) != null && it.parent is RecyclerView }
            } ?: return@waitFor false
            card.getGlobalVisibleRect(Rect())
        }
        card.findViewById<View>(R.id.ivMore).performClick()
        AppHost.idle()
        var row = AppHost.dialog()!!.window!!.decorView.withText(page.getString(R.string.add_to_playlist_action))!!
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        AppHost.idle()
    }

    private fun playlistRows(page: Activity): RecyclerView {
        val host = page.window.decorView.all().first { it.getTag(R.id.playlist_page) != null } as ViewGroup
        return host.getChildAt(host.childCount - 1).findViewById(R.id.recyclerView)
    }

    /** The episode titles the playlist shows, top to bottom (the download guide row has a title too). */
    private fun shown(list: RecyclerView): List<String> = (0 until list.childCount).map { list.getChildAt(it) }
        .filter { it.isShown && list.getChildViewHolder(it) !is PresenterHolder }.sortedBy { it.top }
        .mapNotNull { it.findViewById<TextView>(R.id.stvTitle)?.text?.toString() }

    /** Drags the row titled [title] by touch to where the row titled [over] is. */
    private fun drag(list: RecyclerView, title: String, over: String) {
        fun row(t: String) = (0 until list.childCount).map { list.getChildAt(it) }.first { it.withText(t) != null }
        val from = row(title)
        val to = row(over)
        val x = from.width / 2f
        val y0 = from.top + from.height / 2f
        val y1 = to.top + to.height / 2f + (if (to.top < from.top) -to.height / 4f else to.height / 4f)
        val down = SystemClock.uptimeMillis()
        fun send(action: Int, y: Float) {
            list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0))
            AppHost.idle()
        }
        send(MotionEvent.ACTION_DOWN, y0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700)) // a long press picks the row up
        for (i in 1..20) {
            send(MotionEvent.ACTION_MOVE, y0 + (y1 - y0) * i / 20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
        send(MotionEvent.ACTION_UP, y1)
    }

    private fun waitFor(what: String, condition: () -> Boolean) = try {
        AppHost.waitFor(what, condition)
    } catch (e: AssertionError) {
        throw AssertionError("${e.message}; now ${player.currentEid} at ${control.position.curPosMillis} " +
            "${control.playerStatus}, playing ${control.isPlaying()}, playlist ${queue()}", e)
    }

    private fun queue() = SelectionManager.getSelectedEpisodes().map { it.getEid() }

    @Test
    fun playlistKeepsTheUsersOrderAndPlaysTheNextOneNext() {
        AppHost.loginByPhone("13900000101")
        openPaused("e1")
        val podcast = AppHost.open("cosmos://page.cos/podcast/p1")!!
        addToPlaylist(podcast, "Static at Midnight")
        addToPlaylist(podcast, "Last Call")
        // each one added goes next after the playing one
        waitFor("e3, e2 queued") { queue() == listOf("e1", "e3", "e2") }
        podcast.findViewById<View>(R.id.ivPlaylistEntry).performClick()
        AppHost.idle()
        val list = playlistRows(podcast)
        waitFor("playlist shown") { shown(list) == listOf("The Lighthouse Keeper", "Last Call", "Static at Midnight") }
        drag(list, "Static at Midnight", "Last Call")
        waitFor("order after the drag") {
            queue() == listOf("e1", "e2", "e3") && shown(list) == listOf("The Lighthouse Keeper", "Static at Midnight", "Last Call")
        }
        // the playing episode ends: the one the user put next plays
        val page = openPaused("e1")
        page.findViewById<View>(R.id.ltPlayPause).performClick()
        page.findViewById<View>(R.id.ltForward).performClick()
        waitFor("e2 playing next") { player.currentEid == "e2" && control.isPlaying() }
        val start = control.position.curPosMillis
        waitFor("e2 moving on") { control.position.curPosMillis > start + 500 }
        assertEquals(listOf("e2", "e3"), queue())
    }

    @Test
    fun episodeRemovedFromThePlaylistIsGoneFromIt() {
        AppHost.loginByPhone("13900000102")
        openPaused("e4")
        val podcast = AppHost.open("cosmos://page.cos/podcast/p2")!!
        addToPlaylist(podcast, "The Perfect Omelette")
        waitFor("e5 queued") { queue() == listOf("e4", "e5") }
        val stored = SelectionManager.getSelectedEpisodes()
        podcast.findViewById<View>(R.id.ivPlaylistEntry).performClick()
        AppHost.idle()
        val list = playlistRows(podcast)
        // the page's episodes come back refreshed from the server and take their rows' places
        waitFor("episodes refreshed") { SelectionManager.getSelectedEpisodes().zip(stored).all { (a, b) -> a !== b } }
        AppHost.idle()
        waitFor("playlist shown") { shown(list) == listOf("Bread Without Yeast", "The Perfect Omelette") }
        // the guide and end-of-list rows stay
        val rows = (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }
        assertTrue("rows $rows", rows.any { it is PresenterHolder } && rows.any { it is PlaceholderHolder })
        val panel = list.parent.parent as View
        panel.findViewById<View>(R.id.ivMultiChoice).performClick()
        AppHost.idle()
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { it.withText("The Perfect Omelette") != null }
        row.findViewById<View>(R.id.selectView).performClick()
        AppHost.idle()
        panel.findViewById<View>(R.id.tvDelete).performClick()
        waitFor("e5 removed") {
            queue() == listOf("e4") && shown(list) == listOf("Bread Without Yeast")
        }
    }

    /** On the podcast page, the play button of the card titled [title]. */
    private fun playCard(page: Activity, title: String) {
        lateinit var card: View
        waitFor("card $title") {
            card = page.window.decorView.withText(title)?.let { t ->
                generateSequence(t) { it.parent as? View }.firstOrNull { it.findViewById<View>(R.id.vPlay) != null && it.parent is RecyclerView }
            } ?: return@waitFor false
            true
        }
        card.findViewById<View>(R.id.vPlay).findViewById<View>(R.id.ivPlayPause).performClick()
        AppHost.idle()
    }

    @Test
    fun progressIsBackWhenTheEpisodeIsPlayedAgainFromANewPage() {
        AppHost.loginByPhone("13900000103")
        val podcast = AppHost.open("cosmos://page.cos/podcast/p1")!!
        playCard(podcast, "Last Call")
        waitFor("e3 playing") { player.currentEid == "e3" && control.isPlaying() && control.position.durationMillis > 0 }
        // the play bar opens the player page: 30 s on, then pause
        podcast.findViewById<View>(R.id.layPlayBarMain).performClick()
        val page = AppHost.follow(podcast) as PlayerActivity
        val start = control.position.curPosMillis
        page.findViewById<View>(R.id.ltForward).performClick()
        page.findViewById<View>(R.id.ltPlayPause).performClick()
        waitFor("e3 30 s on, paused") { !control.isPlaying() && control.position.curPosMillis >= start + 30_000 }
        val left = control.position.curPosMillis
        page.finish()
        AppHost.idle()
        playCard(podcast, "Static at Midnight")
        waitFor("e2 playing") { player.currentEid == "e2" && control.isPlaying() }
        // the podcast page again, and the first episode played once more
        playCard(AppHost.open("cosmos://page.cos/podcast/p1")!!, "Last Call")
        waitFor("e3 playing again") { player.currentEid == "e3" && control.isPlaying() && control.playerStatus == PlayerStatus.READY }
        assertTrue("e3 resumes at ${control.position.curPosMillis}, left at $left", control.position.curPosMillis >= left - 1000)
        waitFor("e3 moving on from where it was left") { control.position.curPosMillis > left + 500 }
    }

    @Test
    fun inboxRowSwipedRightGoesToThePlaylist() {
        AppHost.loginByPhone("13800000002")
        val home = AppHost.open("cosmos://page.cos/inbox")!!
        lateinit var row: View
        waitFor("inbox row") {
            row = home.window.decorView.withText("Static at Midnight")?.let { t ->
                generateSequence(t) { it.parent as? View }.firstOrNull { it.parent is RecyclerView && it.isShown }
            } ?: return@waitFor false
            true
        }
        val list = row.parent as RecyclerView
        val y = row.top + row.height / 2f
        val down = SystemClock.uptimeMillis()
        fun send(action: Int, x: Float) {
            list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
        send(MotionEvent.ACTION_DOWN, row.width * 0.1f)
        for (i in 1..20) send(MotionEvent.ACTION_MOVE, row.width * (0.1f + 0.04f * i))
        send(MotionEvent.ACTION_UP, row.width * 0.9f)
        waitFor("e2 in the playlist") { "e2" in queue() }
    }
}
