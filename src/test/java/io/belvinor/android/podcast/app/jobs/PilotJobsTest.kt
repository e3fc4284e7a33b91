package io.belvinor.android.podcast.app.jobs

import android.app.Activity
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.home.index.view.HomeActivity
import io.belvinor.android.podcast.app.player.PlayerManager
import io.belvinor.android.podcast.app.playerpage.view.widget.clap.ClapColumn2
import io.belvinor.android.podcast.app.record.square.view.PilotSquareActivity
import io.belvinor.android.podcast.app.search.index.view.activity.SearchActivity
import io.belvinor.android.podcast.app.shownote.view.ShownoteActivity
import io.belvinor.android.podcast.app.start.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The pilot square, the subscribe guide, claps and the podcast page's sticky search, from the app's start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class PilotJobsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            AppHost.startServer()
        }
    }

    /** The app's player outlives a test in this sandbox: what a test played stops with it. */
    @After
    fun stopPlaying() {
        PlayerManager.episodePlayer.control().setPlayWhenReady(false)
        AppHost.idle()
    }

    /** The shown views under [v] that pass [test], depth first. */
    private fun views(v: View, test: (View) -> Boolean): List<View> = if (!v.isShown) emptyList() else
        (if (test(v)) listOf(v) else emptyList()) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it), test) } } ?: emptyList())

    /** The shown lists not inside another list (a row's own grid can be taller than the feed). */
    private fun outerLists(v: View): List<RecyclerView> = if (!v.isShown) emptyList() else if (v is RecyclerView) listOf(v)
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { outerLists(g.getChildAt(it)) } } ?: emptyList()

    private fun text(v: View, id: Int) = v.findViewById<TextView>(id)?.text?.toString()

    /** A new user's home page: the interest guide its web page ends, the upgrade tip closed. */
    private fun home(phone: String): Activity {
        AppHost.loginByPhone(phone)
        val guide = AppHost.open("cosmos://page.cos/discover")!!
        if (guide !is HomeActivity) guide.finish() // the guide's web page ends it (rg_cos_finish_user_guide)
        AppHost.idle()
        AppHost.dialog()?.dismiss()
        return AppHost.current() as HomeActivity
    }

    @Test
    fun pilotSquareShowsThePilotEpisodesToPlayAndOpen() {
        val home = home("13600000001")
        // Discover's pilot row, further down the feed, leads to the square
        var enter: View? = null
        AppHost.waitFor("the pilot row") {
            val feed = outerLists(home.window.decorView).maxByOrNull { it.height }!!
            feed.scrollToPosition(0)
            AppHost.idle()
            for (step in 0 until 30) {
                enter = views(feed) { it.id == R.id.tvEnterSquare }.firstOrNull()
                if (enter != null || !feed.canScrollVertically(1)) break
                feed.scrollBy(0, feed.height / 2)
                AppHost.idle()
            }
            enter != null
        }
        enter!!.performClick()
        AppHost.idle()
        val square = AppHost.follow(home) as PilotSquareActivity
        AppHost.dialog()?.dismiss() // the square's guide
        val list = square.findViewById<RecyclerView>(R.id.rvSquare)
        fun card(title: String) = views(list) { text(it, R.id.tvEpiTitle) == title && it.parent === list }.firstOrNull()
        AppHost.waitFor("both pilot episodes") { card("Route 9 at Dawn") != null && card("The Night Driver") != null }
        // the card in the middle (the newest) plays its episode
        fun middle(card: View) = (card.top + card.bottom) / 2 in list.height / 2 - 2..list.height / 2 + 2
        assertTrue(middle(card("The Night Driver")!!))
        card("The Night Driver")!!.findViewById<View>(R.id.ivPlayPause).performClick()
        AppHost.waitFor("e8 playing") { PlayerManager.episodePlayer.currentEid == "e8" }
        // a tap on another card brings it to the middle, a second opens its episode
        card("Route 9 at Dawn")!!.performClick()
        AppHost.waitFor("e9 in the middle") { middle(card("Route 9 at Dawn")!!) }
        card("Route 9 at Dawn")!!.performClick()
        AppHost.idle()
        val page = AppHost.follow(square)
        assertTrue("${page?.javaClass}", page is ShownoteActivity)
        AppHost.waitFor("e9's page") { text(page!!.window.decorView, R.id.tvTitle) == "Route 9 at Dawn" }
    }

    @Test
    fun pilotCardsShowTheirTagAndTheSubscriptionTheServerSends() {
        AppHost.loginByPhone("13600000005")
        fun card(): View {
            val square = AppHost.open("cosmos://page.cos/apron?eids=e8") as PilotSquareActivity
            AppHost.dialog()?.dismiss() // the square's guide
            val list = square.findViewById<RecyclerView>(R.id.rvSquare)
            var card: View? = null
            AppHost.waitFor("The Night Driver") {
                card = views(list) { text(it, R.id.tvEpiTitle) == "The Night Driver" && it.parent === list }.firstOrNull()
                card != null
            }
            return card!!
        }
        val card = card()
        assertEquals("New show", text(card, R.id.tvTag))
        assertEquals("Who drives the last bus.", text(card, R.id.tvDescription))
        // once the user subscribes to the show, its card says so
        val podcast = AppHost.open("cosmos://page.cos/podcast/p4")!!
        AppHost.waitFor("the show's page") { views(podcast.window.decorView) { it.id == R.id.laySubscribe }.isNotEmpty() }
        views(podcast.window.decorView) { it.id == R.id.laySubscribe }.first().performClick()
        AppHost.waitFor("subscription stored") { AppHost.server.table("subscriptions").any { it.get("pid")?.asString == "p4" } }
        AppHost.waitFor("the card's subscription") { text(card(), R.id.tvDescription) == "You subscribe to this show" }
    }

    @Test
    fun finishingAnUnsubscribedPodcastsEpisodeBringsTheSubscribeGuide() {
        home("13600000002")
        // Kitchen Lab's "The Perfect Omelette" (35 s), played to its end
        val player = AppHost.open("cosmos://page.cos/player/e5")!!
        val control = PlayerManager.episodePlayer.control()
        AppHost.waitFor("e5 loaded") { PlayerManager.episodePlayer.currentEid == "e5" && control.position.durationMillis == 35_000L }
        player.findViewById<View>(R.id.ltForward).performClick() // 30 s on, the rest plays out
        // (the app's player outlives a test in this sandbox: it may have been left paused)
        if (!control.isPlaying()) player.findViewById<View>(R.id.ltPlayPause).performClick()
        AppHost.waitFor("e5 finished on the server") { AppHost.server.table("finished").any { it.get("eid").asString == "e5" } }
        // the podcast's page tells of it
        val podcast = AppHost.open("cosmos://page.cos/podcast/p2")!!
        AppHost.waitFor("the podcast page's guide") {
            views(podcast.window.decorView) { it.id == R.id.tvRecommendSubscribeTip }.map { (it as TextView).text.toString() } == listOf("You finished 1 episode")
        }
        // and on Discover the guide offers the podcast at the top of the feed
        val home = AppHost.open("cosmos://page.cos/discover")!!
        AppHost.dialog()?.dismiss()
        fun guide() = views(home.window.decorView) { it.id == R.id.tvListenCount }.firstOrNull()?.parent as View?
        AppHost.waitFor("the subscribe guide") { guide()?.let { text(it, R.id.tvPodcast) } == "Kitchen Lab" }
        assertEquals("You finished 1 episode", text(guide()!!, R.id.tvListenCount))
        guide()!!.findViewById<View>(R.id.tvSubscribe).performClick()
        val uid = AppHost.server.table("finished").first { it.get("eid").asString == "e5" }.get("uid").asString
        AppHost.waitFor("subscription stored") { AppHost.server.table("subscriptions").any { it.get("uid")?.asString == uid && it.get("pid")?.asString == "p2" } }
        AppHost.waitFor("the guide closes") { guide() == null }
    }

    @Test
    fun aClapIsStoredAtThePlayingPosition() {
        home("13600000003")
        // Kitchen Lab's "Bread Without Yeast" (40 s) on the player page, paused once loaded
        val player = AppHost.open("cosmos://page.cos/player/e4")!!
        val control = PlayerManager.episodePlayer.control()
        fun tap(id: Int) = player.findViewById<View>(id).performClick().also { AppHost.idle() }
        AppHost.waitFor("e4 loaded, paused") {
            if (control.isPlaying()) tap(R.id.ltPlayPause) // playing may start again once loaded
            PlayerManager.episodePlayer.currentEid == "e4" && control.position.durationMillis == 40_000L && !control.isPlaying()
        }
        fun claps() = AppHost.server.table("claps").filter { it.get("eid").asString == "e4" }.map { it.get("ratio").asDouble }
        val start = control.position.curPosMillis / 1000
        tap(R.id.ltForward) // 30 s on
        AppHost.waitFor("30 s on") { control.position.curPosMillis / 1000 == start + 30 }
        tap(R.id.ltLikeBtn)
        AppHost.waitFor("a clap at ${start + 30} s of 40") { claps() == listOf((start + 30) / 40.0) }
        // a second clap, 15 s earlier, is a second one
        tap(R.id.ltRewind)
        AppHost.waitFor("15 s back") { control.position.curPosMillis / 1000 == start + 15 }
        tap(R.id.ltLikeBtn)
        AppHost.waitFor("a clap at ${start + 15} s of 40") { claps() == listOf((start + 30) / 40.0, (start + 15) / 40.0) }
        // a third, at the same place: the clap chart's empty, one-clap and two-clap bars each stand at their own height
        tap(R.id.ltLikeBtn)
        val chart = player.findViewById<View>(R.id.clapsThermalMapView)
        fun field(o: Any, name: String) = o.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(o)
        fun bars() = (field(field(chart, "renderer"), "columnViews") as List<*>).map { (it as ClapColumn2).bounds.height() }
        AppHost.waitFor("bars of three heights") { claps().size == 3 && bars().distinct().size == 3 }
    }
    @Test
    // a shorter phone: below the pinned tabs the podcast's three episodes no longer all fit, so its list scrolls
    @Config(qualifiers = "w411dp-h560dp-xxhdpi")
    fun theStickyEpisodeBarsSearchLooksInsideThePodcast() {
        AppHost.loginByPhone("13600000004")
        val podcast = AppHost.open("cosmos://page.cos/podcast/p2")!!
        // the system gives the resumed page's window focus; the lists follow what is read by it
        podcast.window.decorView.viewRootImpl.windowFocusChanged(true)
        AppHost.waitFor("Kitchen Lab's episodes") { AppHost.describe(podcast).contains("\"The Perfect Omelette\"") }
        // a drag up the episode list folds the app bar away, then takes the list's header (with its own search) off the top
        val list = podcast.findViewById<RecyclerView>(R.id.recyclerView)
        val frame = list.parent as ViewGroup
        val sticky = (0 until frame.childCount).map { frame.getChildAt(it) }.first { it.id == R.id.layPodEpiUtils }
        val t0 = SystemClock.uptimeMillis()
        // the finger goes down on the page where the list shows and stays on the screen as the list moves under it
        val shown = Rect().also { list.getGlobalVisibleRect(it) }
        var y = shown.bottom - 10f
        fun touch(action: Int, at: Long) = MotionEvent.obtain(t0, t0 + at, action, shown.centerX().toFloat(), y, 0).let { podcast.window.decorView.dispatchTouchEvent(it); it.recycle() }
        touch(MotionEvent.ACTION_DOWN, 0)
        for (i in 1..20) { y -= 40f; touch(MotionEvent.ACTION_MOVE, i * 16L) }
        touch(MotionEvent.ACTION_UP, 400)
        AppHost.waitFor("the sticky episode bar") { sticky.isShown }
        sticky.findViewById<View>(R.id.tvSearch).performClick()
        AppHost.idle()
        val search = AppHost.follow(podcast)
        assertTrue("${search?.javaClass}", search is SearchActivity)
        // its search finds the podcast's own episodes only
        val input = search!!.findViewById<EditText>(R.id.etKeywords)
        input.setText("the")
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        AppHost.waitFor("results") { AppHost.describe(search).contains("\"The Perfect Omelette\"") }
        assertFalse(AppHost.describe(search).contains("The Lighthouse Keeper"))
    }
}
