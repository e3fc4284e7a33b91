package io.belvinor.android.podcast.app.jobs

import android.app.Activity
import android.os.Looper
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.collection.view.MyCollectionActivity
import io.belvinor.android.podcast.app.comment.view.episode.EpisodeCommentActivity
import io.belvinor.android.podcast.app.pick.detail.view.EpisodePickDetailActivity
import io.belvinor.android.podcast.app.pick.post.view.EpisodePickPostActivity
import io.belvinor.android.podcast.app.shownote.view.ShownoteActivity
import io.belvinor.android.podcast.app.start.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The episode page jobs, from a logged-in start, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class EpisodePageJobsTest {

    private fun page(phone: String, link: String): Activity {
        AppHost.loginByPhone(phone)
        return AppHost.open(link)!!
    }

    /** Taps the item titled [title] of the choice dialog on top. */
    private fun choose(title: String) {
        AppHost.waitFor("choice $title") { AppHost.dialog() is AlertDialog }
        val list = (AppHost.dialog() as AlertDialog).listView
        val at = (0 until list.adapter.count).firstOrNull { list.adapter.getItem(it).toString() == title }
            ?: throw AssertionError("no '$title' in " + (0 until list.adapter.count).map { list.adapter.getItem(it) })
        list.performItemClick(null, at, at.toLong())
        AppHost.idle()
    }

    private fun rows(table: String, vararg pairs: Pair<String, String>) =
        AppHost.server.table(table).filter { row -> pairs.all { row[it.first]?.asString == it.second } }

    @Test
    fun showNotesShowTheEpisodeAndSubscribeToItsPodcast() {
        val page = page("13800000001", "cosmos://page.cos/shownotes/e1")
        assertTrue(page is ShownoteActivity)
        AppHost.waitShows(page, "The Lighthouse Keeper")
        AppHost.waitShows(page, "Night Signals")
        page.findViewById<View>(R.id.tvSubscribe).performClick()
        AppHost.waitFor("subscription") { rows("subscriptions", "uid" to "u1", "pid" to "p1").isNotEmpty() }
    }

    @Test
    fun selectionWhoseActionModeIsDeclinedLeavesTheShowNotesOpen() {
        val page = page("13800000001", "cosmos://page.cos/shownotes/e1")
        AppHost.waitShows(page, "The Lighthouse Keeper")
        // the web view's selection asks for a floating mode; a callback that declines it gets none
        val declining = object : ActionMode.Callback {
            override fun onCreateActionMode(mode: ActionMode, menu: Menu) = false
            override fun onPrepareActionMode(mode: ActionMode, menu: Menu) = false
            override fun onActionItemClicked(mode: ActionMode, item: MenuItem) = false
            override fun onDestroyActionMode(mode: ActionMode) = Unit
        }
        assertNull(page.findViewById<View>(R.id.wvShownote).startActionMode(declining, ActionMode.TYPE_FLOATING))
    }

    @Test
    fun relatedEpisodesAreListedUnderTheShowNotes() {
        val page = page("13800000001", "cosmos://page.cos/shownotes/e1")
        fun texts(v: View): List<String> = when (v) {
            is TextView -> listOf(v.text.toString())
            is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else -> emptyList()
        }
        AppHost.waitFor("related episodes") {
            texts(page.findViewById(R.id.layRelatedEpi)).any { it == "Static at Midnight" || it == "Last Call" }
        }
    }

    @Test
    fun favoritedEpisodeIsListedInMyCollection() {
        val page = page("13800000001", "cosmos://page.cos/shownotes/e2")
        AppHost.waitShows(page, "Static at Midnight")
        page.findViewById<View>(R.id.ivMore).performClick()
        choose(page.getString(R.string.collect))
        AppHost.waitFor("favorite") { rows("favorites", "uid" to "u1", "eid" to "e2").isNotEmpty() }
        val mine = AppHost.open("cosmos://page.cos/myCollection")!!
        assertTrue(mine is MyCollectionActivity)
        AppHost.waitShows(mine, "view_holder_episode_core")
    }

    @Test
    fun episodeReportIsStored() {
        val page = page("13800000001", "cosmos://page.cos/shownotes/e3")
        AppHost.waitFor("episode") { AppHost.describe(page).contains("tvTitle \"") }
        page.findViewById<View>(R.id.ivMore).performClick()
        choose(page.getString(R.string.report))
        val list = (AppHost.dialog() as AlertDialog).listView
        choose(list.adapter.getItem(0).toString())
        AppHost.waitFor("report") { rows("reports", "uid" to "u1", "targetId" to "e3").isNotEmpty() }
    }

    /** Taps the row of the dialog on top that shows [text]. */
    private fun tapInDialog(text: String) {
        fun find(v: View): TextView? = when {
            v is TextView && v.text.toString() == text -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        var row: View? = null
        try {
            AppHost.waitFor("'$text' in dialog") { row = AppHost.dialog()?.window?.decorView?.let(::find); row != null }
        } catch (e: AssertionError) {
            throw AssertionError(AppHost.describe(AppHost.current()!!), e)
        }
        while (!row!!.hasOnClickListeners()) row = row!!.parent as View
        row!!.performClick()
        AppHost.idle()
    }

    @Test
    fun episodeCollectionSheetShowsTheCollection() {
        val page = page("13800000001", "cosmos://page.cos/collection/episode/col2")
        AppHost.waitShows(page, "Short listens")
        assertTrue(AppHost.describe(page).contains("view_holder_episode_core"))
    }

    @Test
    fun episodeActionSheetFavoritesTheEpisode() {
        val page = page("13800000001", "cosmos://page.cos/podcast/p2")
        AppHost.waitShows(page, "view_holder_episode_core")
        page.findViewById<RecyclerView>(R.id.recyclerView).findViewById<View>(R.id.ivMore).performClick()
        AppHost.idle()
        tapInDialog(page.getString(R.string.collect))
        AppHost.waitFor("favorite") {
            AppHost.server.table("favorites").any { it["uid"]?.asString == "u1" && it["eid"]?.asString in setOf("e4", "e5") }
        }
    }

    @Test
    fun commentEntriesOpenTheEpisodesComments() {
        val page = page("13800000001", "cosmos://page.cos/shownotes/e1")
        AppHost.waitShows(page, "The Lighthouse Keeper")
        fun shown(v: View): View? = if (v.id == R.id.layComment && v.isShown) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { shown(g.getChildAt(it)) } }
        shown(page.window.decorView)!!.performClick()
        AppHost.idle()
        val comments = AppHost.follow(page)!!
        assertTrue("${comments.javaClass}", comments is EpisodeCommentActivity)
        AppHost.waitShows(comments, "Loved the part at 00:12, chills.")
        // the Comments row of an episode's More sheet on its podcast's page
        val podcast = AppHost.open("cosmos://page.cos/podcast/p2")!!
        AppHost.waitShows(podcast, "view_holder_episode_core")
        podcast.findViewById<RecyclerView>(R.id.recyclerView).findViewById<View>(R.id.ivMore).performClick()
        AppHost.idle()
        tapInDialog(podcast.getString(R.string.comment_action))
        AppHost.waitFor("the episode's comments") { AppHost.follow(podcast) is EpisodeCommentActivity }
    }

    @Test
    fun moreSheetOffersToRemoveAFavoriteMadeOnTheEpisodePage() {
        val podcast = page("13800000001", "cosmos://page.cos/podcast/p2")
        AppHost.waitShows(podcast, "The Perfect Omelette")
        val episode = AppHost.open("cosmos://page.cos/shownotes/e5")!!
        AppHost.waitShows(episode, "The Perfect Omelette")
        episode.findViewById<View>(R.id.ivMore).performClick()
        choose(episode.getString(R.string.collect))
        AppHost.waitFor("favorite") { rows("favorites", "uid" to "u1", "eid" to "e5").isNotEmpty() }
        episode.finish()
        AppHost.idle()
        // back on the podcast page, the episode's More sheet offers to remove it from favorites
        val remove = podcast.getString(R.string.cancel_collect)
        AppHost.waitFor("'$remove' in the sheet") {
            podcast.findViewById<RecyclerView>(R.id.recyclerView).findViewById<View>(R.id.ivMore).performClick()
            AppHost.idle()
            AppHost.describe(podcast).contains("\"$remove\"").also { AppHost.dialog()?.dismiss(); AppHost.idle() }
        }
    }

    @Test
    fun pickDetailShowsTheStory() {
        val page = page("13800000001", "cosmos://page.cos/pick/k1")
        AppHost.waitShows(page, "Made this bread twice already.")
    }

    @Test
    fun pickListShowsTheUsersPicks() {
        val page = page("13800000001", "cosmos://page.cos/pickList/u2")
        AppHost.waitShows(page, "Made this bread twice already.")
    }

    @Test
    fun aTapRightAfterADoubleTapOpensThePickOnce() {
        val page = page("13800000001", "cosmos://page.cos/pickList/u2")
        AppHost.waitShows(page, "Made this bread twice already.")
        fun find(v: View): View? = if (v is TextView && v.text.toString() == "Made this bread twice already.") v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var card = find(page.window.decorView)!!
        while (!card.hasOnClickListeners()) card = card.parent as View
        fun tap(thenMs: Long) {
            card.performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(thenMs))
        }
        // a double tap likes the pick; on a liked pick it only pulses
        tap(50); tap(0)
        AppHost.waitFor("like") { rows("likes", "uid" to "u1", "targetId" to "k1").isNotEmpty() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        while (shadowOf(page).nextStartedActivity != null) Unit
        tap(50); tap(50); tap(500)
        val opened = generateSequence { shadowOf(page).nextStartedActivity }.toList()
        assertEquals(listOf(EpisodePickDetailActivity::class.java.name), opened.map { it.component?.className })
    }

    @Test
    fun writtenPickIsPublished() {
        val page = page("13800000001", "cosmos://page.cos/pickCreate?eid=e5")
        assertTrue(page is EpisodePickPostActivity)
        page.findViewById<EditText>(R.id.etPickPost).setText("Haha, the funniest omelette ever.")
        // the text is read once typing pauses for half a second, and the emotion found in it shows
        repeat(150) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        }
        page.findViewById<View>(R.id.tvPublish).performClick()
        AppHost.waitFor("pick") { rows("picks", "uid" to "u1", "eid" to "e5").isNotEmpty() }
        assertEquals("HAPPY", rows("picks", "uid" to "u1", "eid" to "e5").single()["emotion"].asString)
    }
}
