package io.belvinor.android.podcast.app.jobs

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.agreement.view.AgreementActivity
import io.belvinor.android.podcast.app.billboard.view.BillboardActivity
import io.belvinor.android.podcast.app.daily.view.DailyRecommendActivity
import io.belvinor.android.podcast.app.home.guide.view.GuideActivity
import io.belvinor.android.podcast.app.home.index.view.HomeActivity
import io.belvinor.android.podcast.app.listpage.podcast.view.PodcastListActivity
import io.belvinor.android.podcast.app.pay.recommend.view.RecommendPayListActivity
import io.belvinor.android.podcast.app.start.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import io.belvinor.android.podcast.utils.R as UtilsR

/** The home / discover jobs, from login and their links, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class DiscoverJobsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            AppHost.startServer()
        }

        /** Logs in as u1 and opens the home page on its discover tab. */
        fun discoverTab(): Activity {
            AppHost.loginByPhone("13800000001")
            var top = AppHost.open("cosmos://page.cos/discover")!!
            // home shows the server's agreement once it opens
            if (top is AgreementActivity) {
                AppHost.dialog()!!.findViewById<TextView>(UtilsR.id.tvAgree).performClick()
                AppHost.idle()
                top = AppHost.current()!!
            }
            assertTrue("discover opens ${top.javaClass}", top is HomeActivity)
            return top
        }

        /** Waits until [activity] shows every one of [texts]. */
        fun shows(activity: Activity, vararg texts: String) {
            try {
                AppHost.waitFor(texts.joinToString()) {
                    val seen = AppHost.describe(activity)
                    texts.all { seen.contains("\"$it\"") }
                }
            } catch (e: AssertionError) {
                throw AssertionError("${e.message}; the page shows:\n${AppHost.describe(activity)}")
            }
        }
    }

    private fun page(link: String): Activity {
        AppHost.loginByPhone("13800000001")
        return AppHost.open(link)!!
    }

    @Test
    fun discoverTabShowsHotWordsPopularPicksAndEditorPicks() {
        val home = discoverTab()
        // search header hot words (presets), the picks of the moment, today's editor picks
        shows(home, "Small Numbers", "Last Call", "The Perfect Omelette")
    }

    @Test
    fun homeShowsTheUpgradeTipWhichCloses() {
        discoverTab()
        val tip = AppHost.dialog()
        assertTrue("no upgrade tip", tip?.findViewById<View>(R.id.layTip1) != null)
        tip!!.findViewById<View>(R.id.ivClose).performClick()
        AppHost.idle()
        assertFalse(tip.isShowing)
    }

    @Test
    fun dailyEditorPicksListEpisodesByDate() {
        val top = page("cosmos://page.cos/editorpick")
        assertTrue(top is DailyRecommendActivity)
        shows(top, "The Perfect Omelette", "Kitchen Lab", "Why Queues Feel Slow")
    }

    @Test
    fun topListShowsRankedChartsInTabs() {
        val top = page("cosmos://page.cos/topList?selectedTab=HOT_EPISODES")
        assertTrue(top is BillboardActivity)
        shows(top, "Most played", "Newest", "Most subscribed", "Last Call", "1")
    }

    @Test
    fun recommendedPayCollectionShowsItsTitleAndPodcasts() {
        val top = page("cosmos://page.cos/payPodcastRecommendation?id=col1")
        assertTrue(top is RecommendPayListActivity)
        shows(top, "Start here", "Night Signals", "Kitchen Lab")
    }

    @Test
    fun anotherUsersSubscriptionsCanBeSubscribedFromTheList() {
        val top = page("cosmos://page.cos/subscriptionList/u2?third_person=TA")
        assertTrue(top is PodcastListActivity)
        shows(top, "Night Signals", "Kitchen Lab")
        val list = top.findViewById<ViewGroup>(R.id.recyclerView)
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.stvTitle)?.text?.toString() == "Kitchen Lab" }
        row.findViewById<View>(R.id.tvSubscribe).performClick()
        AppHost.waitFor("subscription stored") {
            AppHost.server.table("subscriptions").any {
                it.get("uid")?.asString == "u1" && it.get("pid")?.asString == "p2"
            }
        }
    }

    @Test
    fun interestGuideLoadsTheServersGuidePage() {
        val top = page("cosmos://page.cos/guide?interestIds=STORY")
        assertTrue(top is GuideActivity)
        val url = shadowOf(top.findViewById<WebView>(R.id.wbGuide)).lastLoadedUrl
        assertEquals("/user-guide-230?interestIds=STORY", url.substringAfter(System.getProperty("podcast.server")!!))
    }
}
