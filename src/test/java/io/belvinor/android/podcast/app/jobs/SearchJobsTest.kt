package io.belvinor.android.podcast.app.jobs

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.search.index.view.activity.SearchActivity
import io.belvinor.android.podcast.app.start.AppHost
import io.belvinor.android.podcast.utils.view.tabpager.TabPagerAdapter
import androidx.viewpager.widget.ViewPager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The search jobs, from login and the search link or the discover header, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class SearchJobsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            AppHost.startServer()
        }
    }

    private fun searchPage(link: String = "cosmos://page.cos/search"): Activity {
        AppHost.loginByPhone("13800000001")
        val top = AppHost.open(link)!!
        assertTrue("search opens ${top.javaClass}", top is SearchActivity)
        return top
    }

    private fun settle(ms: Int) = repeat(ms / 10) {
        Thread.sleep(10)
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10))
    }

    @Test
    fun discoverSearchHeaderOpensSearchWithTheHotWords() {
        val home = DiscoverJobsTest.discoverTab()
        DiscoverJobsTest.shows(home, "Small Numbers")
        AppHost.dialog()?.dismiss()
        home.findViewById<View>(R.id.laySearchEntry).performClick()
        AppHost.idle()
        val search = AppHost.follow(home)
        assertTrue("header opens ${search?.javaClass}", search is SearchActivity)
        DiscoverJobsTest.shows(search!!, "Night Signals", "Kitchen Lab", "Small Numbers")
        assertTrue(search.findViewById<View>(R.id.rvPresupposition).visibility == View.VISIBLE)
    }

    @Test
    fun searchingAKeywordShowsResultsAndSubscribesInline() {
        val top = searchPage()
        val input = top.findViewById<EditText>(R.id.etKeywords)
        input.setText("night")
        settle(300)
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        DiscoverJobsTest.shows(top, "night", "Podcasts", "Night Signals", "Episodes", "Static at Midnight")
        val pager = top.findViewById<ViewGroup>(R.id.viewPager)
        assertTrue(pager.visibility == View.VISIBLE)
        val list = pager.findViewById<ViewGroup>(R.id.recyclerView)
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.stvTitle)?.text?.toString() == "Night Signals" }
        row.findViewById<View>(R.id.tvSubscribe).performClick()
        AppHost.waitFor("subscription stored") {
            AppHost.server.table("subscriptions").any {
                it.get("uid")?.asString == "u1" && it.get("pid")?.asString == "p1"
            }
        }
        // a second query shows its own results in place of the first one's
        search(top, "omelette")
        DiscoverJobsTest.shows(top, "The Perfect Omelette")
        // each tab reloads with its own answer: the first query's results go as the last one lands
        AppHost.waitFor("the first query's results gone") { !AppHost.describe(top).contains("Static at Midnight") }
    }

    private fun search(page: Activity, query: String) {
        val input = page.findViewById<EditText>(R.id.etKeywords)
        input.setText(query)
        settle(300)
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    @Test
    fun searchingAnOlderTermAgainMovesOnlyItToTheFrontOfTheHistory() {
        val top = searchPage()
        listOf("night", "bread", "omelette", "night").forEach { search(top, it) }
        top.findViewById<View>(R.id.ivClear).performClick()
        settle(300)
        val chips = top.findViewById<ViewGroup>(R.id.chipGroupHistory)
        val history = (0 until chips.childCount).map { (chips.getChildAt(it) as TextView).text.toString() }
        assertEquals(listOf("night", "omelette", "bread"), history.take(3))
    }

    @Test
    fun typingShowsSuggestionsForEachWord() {
        val top = searchPage()
        val input = top.findViewById<EditText>(R.id.etKeywords)
        input.requestFocus()
        input.setText("bre")
        DiscoverJobsTest.shows(top, "Bread Without Yeast")
        input.setText("kitch")
        DiscoverJobsTest.shows(top, "Kitchen Lab")
        assertFalse(AppHost.describe(top).contains("Bread Without Yeast"))
        assertTrue(top.findViewById<View>(R.id.rvAutoComplete).visibility == View.VISIBLE)
    }

    @Test
    fun searchInsideAPodcastShowsOnlyItsEpisodes() {
        AppHost.loginByPhone("13800000001")
        val podcast = AppHost.open("cosmos://page.cos/podcast/p2")!!
        DiscoverJobsTest.shows(podcast, "The Perfect Omelette")
        shown(podcast.window.decorView, R.id.tvSearch)!!.performClick()
        AppHost.idle()
        val top = AppHost.follow(podcast)!!
        assertTrue("search opens ${top.javaClass}:\n${AppHost.describe(top)}", top is SearchActivity)
        search(top, "the")
        DiscoverJobsTest.shows(top, "The Perfect Omelette")
        assertFalse(AppHost.describe(top).contains("The Lighthouse Keeper"))
        search(top, "bread")
        DiscoverJobsTest.shows(top, "Bread Without Yeast")
        AppHost.waitFor("the first query's results gone") { !AppHost.describe(top).contains("The Perfect Omelette") }
    }

    @Test
    fun everyResultTabShowsTheCurrentQuery() {
        val top = searchPage()
        val pager = top.findViewById<ViewPager>(R.id.viewPager)
        fun texts(v: View): String = (v as? TextView)?.text?.toString()
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).joinToString("\n") { texts(g.getChildAt(it)) } }.orEmpty()
        fun tab(title: String) {
            fun find(v: View): View? = if (v is TextView && v.text.toString() == title) v
                else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
            var v = find(top.findViewById(R.id.tabLayout))!!
            while (!v.isClickable) v = v.parent as View
            v.performClick()
            AppHost.idle()
        }
        fun showsOnTab(text: String) = AppHost.waitFor("\"$text\" on tab ${pager.currentItem}") {
            (pager.adapter as TabPagerAdapter<*>).getItem(pager.currentItem).view?.let(::texts).orEmpty().contains(text)
        }
        search(top, "night")
        DiscoverJobsTest.shows(top, "Static at Midnight")
        tab("节目")
        showsOnTab("Night Signals")
        tab("单集")
        showsOnTab("Static at Midnight")
        // a second query, typed on the episode tab, reaches the all tab too
        search(top, "omelette")
        showsOnTab("The Perfect Omelette")
        tab("综合")
        showsOnTab("The Perfect Omelette")
        assertFalse(texts(pager).contains("Static at Midnight"))
    }

    private fun shown(v: View, id: Int): View? = if (v.id == id && v.isShown) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { shown(g.getChildAt(it), id) } }

    @Test
    fun emptyPodcastResultsLetTheUserSubmitTheMissingPodcast() {
        val top = searchPage("cosmos://page.cos/search?tab=podcast")
        val input = top.findViewById<EditText>(R.id.etKeywords)
        input.setText("Moon Radio")
        settle(300)
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        DiscoverJobsTest.shows(top, "No results", "Request this podcast")
        fun find(v: View): View? = if (v is TextView && v.text.toString() == "Request this podcast" && v.isShown) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        find(top.window.decorView)!!.performClick()
        AppHost.waitFor("submission stored") {
            AppHost.server.table("submissions").any { it.get("content")?.asString == "Moon Radio" }
        }
    }

    @Test
    fun aSecondQueryWithNoResultsIsTheOneTheEmptyTextNames() {
        val top = searchPage("cosmos://page.cos/search?tab=episode")
        search(top, "volcano")
        DiscoverJobsTest.shows(top, "没找到\"volcano\"的结果")
        search(top, "glacier")
        DiscoverJobsTest.shows(top, "没找到\"glacier\"的结果")
        AppHost.waitFor("no tab names the first query") { !AppHost.describe(top).contains("volcano") }
    }
}
