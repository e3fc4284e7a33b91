package io.belvinor.android.podcast.app.jobs

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import android.webkit.WebView
import androidx.viewpager.widget.ViewPager
import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.podcast.bulletin.view.PodcastBulletinDetailActivity
import io.belvinor.android.podcast.app.podcast.pay.view.PayPodActivity
import io.belvinor.android.podcast.app.podcast.view.PodcastActivity
import io.belvinor.android.podcast.app.start.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import org.robolectric.annotation.Config

/** The podcast page jobs, from a logged-in start, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class PodcastPageJobsTest {

    private fun page(phone: String, link: String): Activity {
        AppHost.loginByPhone(phone)
        return AppHost.open(link)!!
    }

    private fun subscribed(uid: String?, pid: String) =
        AppHost.server.table("subscriptions").any { it["uid"]?.asString == uid && it["pid"]?.asString == pid }

    /** The visible texts under [root], in screen order. */
    private fun texts(root: View): List<String> = when {
        !root.isShown -> emptyList()
        root is TextView -> listOf(root.text.toString())
        root is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun podcastPageHeaderShowsThePodcastAndFollowsSubscribeAndUnsubscribe() {
        val page = page("13800000001", "cosmos://page.cos/podcast/p2")
        assertTrue(page is PodcastActivity)
        val header = page.findViewById<View>(R.id.layout_podcast_header)
        fun text(id: Int) = header.findViewById<TextView>(id).text.toString()
        fun count() = text(R.id.tvSubscribeCount).filter(Char::isDigit).toInt()
        AppHost.waitFor("title") { text(R.id.tvTitle) == "Kitchen Lab" }
        assertEquals("Cooking experiments, one pan at a time.", text(R.id.tvDescription))
        assertEquals("Kitchen Lab", page.findViewById<TextView>(R.id.tvTitlePined).text.toString())
        // subscribe, then unsubscribe: the server stores each and the header follows it
        val was = subscribed("u1", "p2")
        val n = count()
        for ((on, expected) in listOf(!was to n + (if (was) -1 else 1), was to n)) {
            // a tap of its own, not one the button drops as a double tap
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            header.findViewById<View>(R.id.laySubscribe).performClick()
            AppHost.waitFor("subscription $on") { subscribed("u1", "p2") == on }
            AppHost.waitFor("header follows ($on)") {
                text(R.id.tvSubscribe) == (if (on) "Subscribed" else "Subscribe") && count() == expected
            }
        }
    }

    @Test
    fun podcastEpisodeListSortsBothWays() {
        val page = page("13800000001", "cosmos://page.cos/podcast/p1")
        val newest = listOf("Last Call", "Static at Midnight", "The Lighthouse Keeper")
        val list = page.findViewById<ViewPager>(R.id.viewPager).findViewById<RecyclerView>(R.id.recyclerView)
        // titles in list order, scrolling through the whole list
        fun shown(): List<String> {
            list.scrollToPosition(0)
            AppHost.idle()
            val seen = mutableListOf<String>()
            repeat(10) {
                texts(list).filter { it in newest && it !in seen }.forEach { seen += it }
                list.scrollBy(0, list.height / 2)
                AppHost.idle()
            }
            return seen
        }
        AppHost.waitFor("newest first") { shown() == newest }
        for ((choice, order) in listOf("Oldest first" to newest.reversed(), "Newest first" to newest)) {
            list.scrollToPosition(0)
            AppHost.idle()
            shownWithId(page.window.decorView, R.id.tvToggleSort)!!.performClick()
            AppHost.idle()
            tap(AppHost.dialog()!!.window!!.decorView, choice)
            AppHost.waitFor(choice) { shown() == order }
        }
    }

    private fun shownWithId(v: View, id: Int): View? = if (v.id == id && v.isShown) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { shownWithId(g.getChildAt(it), id) } }

    /** Clicks the view showing [text] under [root], or its nearest clickable parent. */
    private fun tap(root: View, text: String) {
        fun find(v: View): View? = if (v is TextView && v.text.toString() == text) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var v: View? = find(root) ?: throw AssertionError("no '$text' in\n" + texts(root))
        while (v != null && !v.isClickable) v = v.parent as? View
        v!!.performClick()
        AppHost.idle()
    }

    @Test
    fun podcastDetailsTabLoadsTheDescriptionPage() {
        val page = page("13800000001", "cosmos://page.cos/podcast/p1")
        val web = page.findViewById<ViewPager>(R.id.viewPager).findViewById<WebView>(R.id.nestedWebView)
        AppHost.waitFor("description page") {
            shadowOf(web).lastLoadedUrl?.contains("/hybrid-podcast-description/") == true
        }
    }

    @Test
    fun paidPodcastPageShowsThePodcastWithItsBuyButton() {
        val page = page("13800000001", "cosmos://page.cos/payPodcast/p3")
        assertTrue(page is PayPodActivity)
        AppHost.waitShows(page, "Small Numbers")
        assertTrue(page.findViewById<View>(R.id.tvBuy).isShown)
    }

    @Test
    fun announcementLinkShowsTheBulletin() {
        var top = page("13800000001", "cosmos://page.cos/announcement?pid=p1&id=b1")
        AppHost.waitFor("bulletin page") { top = AppHost.follow(top) ?: top; top is PodcastBulletinDetailActivity }
        AppHost.waitShows(top, "New season starts next week.")
    }

    @Test
    fun bulletinCardOpensTheBulletin() {
        val page = page("13800000001", "cosmos://page.cos/podcast/p1")
        val list = page.findViewById<ViewPager>(R.id.viewPager).findViewById<RecyclerView>(R.id.recyclerView)
        AppHost.waitFor("bulletin card") { "New season starts next week." in texts(list) }
        tap(list, "New season starts next week.")
        val top = AppHost.follow(page)
        assertTrue("${top?.javaClass}", top is PodcastBulletinDetailActivity)
        AppHost.waitShows(top!!, "New season starts next week.")
    }

    @Test
    fun podcastCollectionSheetSubscribesToAll() {
        val page = page("13800000515", "cosmos://page.cos/collection/podcast/col1")
        AppHost.waitShows(page, "Start here")
        AppHost.dialog()!!.findViewById<View>(R.id.laySubscribe).performClick()
        val uid = AppHost.server.table("users").single { it["mobilePhoneNumber"]?.asString == "13800000515" }["uid"].asString
        AppHost.waitFor("collection subscription") { subscribed(uid, "p1") && subscribed(uid, "p2") }
    }

    @Test
    fun podcastCollectionSheetShowsSubscribedOnceAllAreSubscribed() {
        val page = page("13800000516", "cosmos://page.cos/collection/podcast/col1")
        AppHost.waitShows(page, "Start here")
        val sheet = AppHost.dialog()!!
        sheet.findViewById<View>(R.id.laySubscribe).performClick()
        val uid = AppHost.server.table("users").single { it["mobilePhoneNumber"]?.asString == "13800000516" }["uid"].asString
        AppHost.waitFor("collection subscription") { subscribed(uid, "p1") && subscribed(uid, "p2") }
        AppHost.idle()
        assertEquals("Subscribed", sheet.findViewById<TextView>(R.id.tvSubscribe).text.toString())
    }
}
