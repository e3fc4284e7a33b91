package io.belvinor.android.podcast.app.jobs

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.belvinor.android.podcast.app.discover.holder.BannerViewHolder
import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.agreement.view.AgreementActivity
import io.belvinor.android.podcast.app.billboard.view.BillboardActivity
import io.belvinor.android.podcast.app.daily.view.DailyRecommendActivity
import io.belvinor.android.podcast.app.home.guide.view.GuideActivity
import io.belvinor.android.podcast.app.home.index.view.HomeActivity
import io.belvinor.android.podcast.app.listpage.podcast.view.PodcastListActivity
import io.belvinor.android.podcast.app.pay.recommend.view.RecommendPayListActivity
import io.belvinor.android.podcast.app.podcast.view.PodcastActivity
import io.belvinor.android.podcast.app.shownote.view.ShownoteActivity
import io.belvinor.android.podcast.app.start.AppHost
import io.belvinor.android.podcast.utils.view.paging.PagingList
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import io.belvinor.android.podcast.utils.R as UtilsR
import java.io.IOException
import kotlin.reflect.KClass

/** The home / discover jobs, from login and their links, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class DiscoverJobsTest {

    companion object {
        /** Logs in (as u1 unless told) and opens the home page on its discover tab. */
        fun discoverTab(phone: String = "13800000001"): Activity {
            AppHost.loginByPhone(phone)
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

        /** Waits until [activity] shows every one of [texts], each as a whole text. */
        fun shows(activity: Activity, vararg texts: String) = texts.forEach { AppHost.waitShows(activity, "\"$it\"") }
    }

    /** Opens [link] as u1: it is a [page] showing [texts]. */
    private fun opens(link: String, page: KClass<out Activity>, vararg texts: String): Activity {
        AppHost.loginByPhone("13800000001")
        val top = AppHost.open(link)!!
        assertTrue("$link opens ${top.javaClass}", page.isInstance(top))
        shows(top, *texts)
        return top
    }

    /** The discover list: the tallest outer list shown on the home page. */
    private fun feed(home: Activity): RecyclerView {
        fun lists(v: View): List<RecyclerView> = if (!v.isShown) emptyList() else
            if (v is RecyclerView) listOf(v) // a row's own list (the billboards' grid) can be taller than the feed
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { lists(g.getChildAt(it)) } } ?: emptyList()
        return lists(home.window.decorView).maxByOrNull { it.height }!!
    }

    private fun texts(v: View): String = when {
        !v.isShown -> ""
        v is TextView -> v.text.toString() + "\n"
        v is ViewGroup -> (0 until v.childCount).joinToString("") { texts(v.getChildAt(it)) }
        else -> ""
    }

    /** Scrolls the feed from its top to its end: what its rows showed, and their holders' classes. */
    private fun scrollThrough(list: RecyclerView): Pair<String, Set<Class<*>>> {
        list.scrollToPosition(0)
        AppHost.idle()
        val seen = StringBuilder()
        val holders = mutableSetOf<Class<*>>()
        for (step in 0 until 30) {
            for (i in 0 until list.childCount) {
                seen.append(texts(list.getChildAt(i)))
                holders += list.getChildViewHolder(list.getChildAt(i)).javaClass
            }
            if (!list.canScrollVertically(1)) break
            list.scrollBy(0, list.height / 2)
            AppHost.idle()
        }
        return seen.toString() to holders
    }

    @Test
    fun discoverShowsAllItsSectionsAndLoadsItsNextPage() {
        val home = discoverTab()
        // search header hot words (presets), the picks of the moment, today's editor picks
        shows(home, "Small Numbers", "Last Call", "The Perfect Omelette")
        AppHost.dialog()?.dismiss()
        // the next page: top lists, users' picks, podcasts to try, collections, the pilot square
        val sections = listOf("Most played", "Made this bread twice already.", "Podcasts to try", "Start here",
            "Route 9 at Dawn")
        var seen = "" to emptySet<Class<*>>()
        try {
            AppHost.waitFor("the next page") { scrollThrough(feed(home)).also { seen = it }.first.let { t -> sections.all { it in t } } }
        } catch (e: AssertionError) {
            throw AssertionError("${e.message}; the feed showed:\n${seen.first}")
        }
        // the editors' banner row
        assertTrue("no banner row in ${seen.second}", BannerViewHolder::class.java in seen.second)
    }

    @Test
    fun aCollectionOfAnUnknownKindLeavesTheOtherSections() {
        // the server lists a collection of a kind this app does not know: it is skipped, the rest shows
        AppHost.server.table("collections").first { it.get("id").asString == "col2" }.addProperty("targetType", "TOPIC")
        val home = discoverTab()
        AppHost.dialog()?.dismiss()
        AppHost.waitFor("the next page") { scrollThrough(feed(home)).first.let { "Most played" in it && "Start here" in it } }
    }

    @Test
    fun theFeedStoreSaysWhetherItHoldsRows() {
        var failed = false
        val store = PagingList<String> {
            setSupervisor { true }
            setListFunc { _, _ -> Single.error(IOException("offline")) }
        }
        assertTrue("a new store is empty", store.isEmpty())
        store.setItems(listOf("row"))
        AppHost.idle()
        store.refreshP { silent = true; keepDataOnError = true; onFail = { failed = true } }
        AppHost.waitFor("the failed refresh") { failed }
        assertFalse("a store keeping its row is not empty", store.isEmpty())
    }

    /** The first view under [v] that is shown and passes [test]. */
    private fun shownView(v: View, test: (View) -> Boolean): View? = if (v.isShown && test(v)) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { shownView(g.getChildAt(it), test) } }

    private fun shownWithId(v: View, id: Int): View? = shownView(v) { it.id == id }

    /** Taps [banner] on [page]: the podcast page it opens shows [title]. */
    private fun opensPodcast(page: Activity, banner: View, title: String) {
        banner.performClick()
        AppHost.idle()
        val top = AppHost.follow(page)
        assertTrue("${top?.javaClass}", top is PodcastActivity)
        shows(top!!, title)
    }

    @Test
    fun bannersOpenThePodcastsTheyLinkTo() {
        val home = discoverTab()
        AppHost.dialog()?.dismiss()
        // the editors' banner on discover
        var banner: View? = null
        AppHost.waitFor("the editors' banner") {
            val list = feed(home)
            list.scrollToPosition(0)
            AppHost.idle()
            for (step in 0 until 30) {
                banner = shownWithId(list, R.id.ivPic)
                if (banner != null || !list.canScrollVertically(1)) break
                list.scrollBy(0, list.height / 2)
                AppHost.idle()
            }
            banner != null
        }
        opensPodcast(home, banner!!, "Kitchen Lab")
        // the wallet's banner
        val wallet = AppHost.open("cosmos://page.cos/wallet")!!
        AppHost.waitFor("the wallet's banner") { shownWithId(wallet.window.decorView, R.id.ivPic) != null }
        opensPodcast(wallet, shownWithId(wallet.window.decorView, R.id.ivPic)!!, "Small Numbers")
    }

    @Test
    fun popularNowIsDismissedForGood() {
        // as u2, so the dismissal stays out of the other tests (which read discover as u1)
        val home = discoverTab("13800000002")
        // the row's title is drawn in two parts
        fun popular(v: View) = "Popular now" in texts(v).replace("\n", "")
        try {
            AppHost.waitFor("Popular now") { popular(feed(home)) }
        } catch (e: AssertionError) {
            throw AssertionError("${e.message}; on top ${AppHost.current()?.javaClass}, the feed showed:\n${texts(feed(home))}")
        }
        AppHost.dialog()?.dismiss()
        val list = feed(home)
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { popular(it) }
        row.findViewById<View>(R.id.ivClose).performClick()
        AppHost.waitFor("dismissal stored") {
            AppHost.server.table("dismissed").any { it.get("id")?.asString == "preset-hot" && it.get("key")?.asString?.startsWith("u2:") == true }
        }
        AppHost.waitFor("row gone") { !popular(feed(home)) }
        // and the next visit does not bring it back
        val again = AppHost.open("cosmos://page.cos/discover")!!
        shows(again, "Small Numbers", "Most played")
        assertFalse(popular(feed(again)))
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
        opens("cosmos://page.cos/editorpick", DailyRecommendActivity::class, "The Perfect Omelette", "Kitchen Lab", "Why Queues Feel Slow")
    }

    @Test
    fun topListShowsRankedChartsInTabs() {
        opens("cosmos://page.cos/topList?selectedTab=HOT_EPISODES", BillboardActivity::class,
            "Most played", "Newest", "Most subscribed", "Last Call", "1")
    }

    @Test
    fun topListEpisodeRowsOpenTheirEpisodePages() {
        val list = opens("cosmos://page.cos/topList?selectedTab=HOT_EPISODES", BillboardActivity::class, "Most played")
        /** Taps the shown row titled [title]: the episode page of [eid] opens and shows it. */
        fun tapRow(title: String, eid: String) {
            shows(list, title)
            var row = shownView(list.window.decorView) { it is TextView && it.text.toString() == title } ?: throw AssertionError("no row '$title' in\n${AppHost.describe(list)}")
            while (row.parent !is RecyclerView) row = row.parent as View
            row.performClick()
            AppHost.idle()
            val page = AppHost.follow(list)
            assertTrue("the row '$title' opens ${page?.javaClass}", page is ShownoteActivity)
            assertEquals(eid, page!!.intent.getStringExtra("id"))
            shows(page, title)
            page.finish()
            AppHost.idle()
        }
        tapRow("Last Call", "e3")
        tapRow("The Lighthouse Keeper", "e1")
    }

    @Test
    fun recommendedPayCollectionShowsItsTitleAndPodcasts() {
        opens("cosmos://page.cos/payPodcastRecommendation?id=col1", RecommendPayListActivity::class, "Start here", "Night Signals", "Kitchen Lab")
    }

    @Test
    fun anotherUsersSubscriptionsCanBeSubscribedFromTheList() {
        val top = opens("cosmos://page.cos/subscriptionList/u2?third_person=TA", PodcastListActivity::class, "Night Signals", "Kitchen Lab")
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
    fun interestsPickedOnDiscoverGoToTheGuidePage() {
        val home = discoverTab() // u1 subscribes to nothing: discover offers the interest picker
        shows(home, "Small Numbers")
        AppHost.dialog()?.dismiss()
        fun all(v: View): Sequence<View> = sequenceOf(v) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { all(g.getChildAt(it)) } } ?: emptySequence())
        // the picker's chips (the subscriptions tab has chips of its own)
        fun chip(title: String) = all(home.window.decorView).firstOrNull {
            it.id == R.id.chip && it.isShown && (it as TextView).text.toString() == title && (it.parent as View).id == R.id.rvTags
        }
        AppHost.waitFor("the interest picker") {
            chip("Science") != null || false.also {
                val list = feed(home)
                if (list.canScrollVertically(1)) list.scrollBy(0, list.height / 3) else list.scrollToPosition(0)
            }
        }
        chip("Stories")!!.performClick()
        AppHost.idle()
        chip("Science")!!.performClick()
        AppHost.idle()
        val confirm = (chip("Science")!!.parent.parent as View).findViewById<View>(R.id.tvConfirm)
        assertTrue("Confirm shows once two are picked", confirm.isShown)
        confirm.performClick()
        AppHost.idle()
        val guide = AppHost.follow(home)
        assertTrue("Confirm opens ${guide?.javaClass}", guide is GuideActivity)
        val url = shadowOf(guide!!.findViewById<WebView>(R.id.wbGuide)).lastLoadedUrl
        assertEquals(url, setOf("STORY", "SCIENCE"), android.net.Uri.parse(url).getQueryParameter("interestIds")?.split(",")?.toSet())
    }

    @Test
    fun interestGuideLoadsTheServersGuidePage() {
        val top = opens("cosmos://page.cos/guide?interestIds=STORY", GuideActivity::class)
        val url = shadowOf(top.findViewById<WebView>(R.id.wbGuide)).lastLoadedUrl
        assertEquals("/user-guide-230?interestIds=STORY", url.substringAfter(System.getProperty("podcast.server")!!))
    }
}
