package io.belvinor.android.podcast.app.jobs

import android.app.Activity
import android.view.View
import android.webkit.WebView
import androidx.viewpager.widget.ViewPager
import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.podcast.bulletin.view.PodcastBulletinDetailActivity
import io.belvinor.android.podcast.app.podcast.pay.view.PayPodActivity
import io.belvinor.android.podcast.app.podcast.view.PodcastActivity
import io.belvinor.android.podcast.app.start.AppHost
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The podcast page jobs, from a logged-in start, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class PodcastPageJobsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            AppHost.startServer()
        }
    }

    private fun page(phone: String, link: String): Activity {
        AppHost.loginByPhone(phone)
        return AppHost.open(link)!!
    }

    private fun waitShows(activity: Activity, text: String) {
        try {
            AppHost.waitFor(text) { AppHost.describe(AppHost.current() ?: activity).contains(text) }
        } catch (e: AssertionError) {
            throw AssertionError("'$text' not shown:\n" + AppHost.describe(AppHost.current() ?: activity), e)
        }
    }

    private fun subscribed(uid: String?, pid: String) =
        AppHost.server.table("subscriptions").any { it["uid"]?.asString == uid && it["pid"]?.asString == pid }

    @Test
    fun podcastPageShowsThePodcastAndSubscribes() {
        val page = page("13800000001", "cosmos://page.cos/podcast/p2")
        assertTrue(page is PodcastActivity)
        waitShows(page, "Kitchen Lab")
        page.findViewById<View>(R.id.laySubscribe).performClick()
        AppHost.waitFor("subscription") { subscribed("u1", "p2") }
    }

    @Test
    fun podcastEpisodeListTabListsTheEpisodes() {
        val page = page("13800000001", "cosmos://page.cos/podcast/p1")
        waitShows(page, "view_holder_episode_core")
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
        waitShows(page, "Small Numbers")
        assertTrue(page.findViewById<View>(R.id.tvBuy).isShown)
    }

    @Test
    fun announcementLinkShowsTheBulletin() {
        var top = page("13800000001", "cosmos://page.cos/announcement?pid=p1&id=b1")
        AppHost.waitFor("bulletin page") { top = AppHost.follow(top) ?: top; top is PodcastBulletinDetailActivity }
        waitShows(top, "New season starts next week.")
    }

    @Test
    fun podcastCollectionSheetSubscribesToAll() {
        val page = page("13800000515", "cosmos://page.cos/collection/podcast/col1")
        waitShows(page, "Start here")
        AppHost.dialog()!!.findViewById<View>(R.id.laySubscribe).performClick()
        val uid = AppHost.server.table("users").single { it["mobilePhoneNumber"]?.asString == "13800000515" }["uid"].asString
        AppHost.waitFor("collection subscription") { subscribed(uid, "p1") && subscribed(uid, "p2") }
    }
}
