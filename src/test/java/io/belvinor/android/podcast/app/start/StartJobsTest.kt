package io.belvinor.android.podcast.app.start

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.account.sms.index.view.SmsLoginActivity
import io.belvinor.android.podcast.app.account.wechat.view.WechatLoginActivity
import io.belvinor.android.podcast.app.agreement.view.AgreementActivity
import io.belvinor.android.podcast.app.browser.view.BrowserActivity
import io.belvinor.android.podcast.app.home.main.view.MainActivity
import io.belvinor.android.podcast.app.home.index.view.HomeActivity
import io.belvinor.android.podcast.app.podcast.view.PodcastActivity
import io.belvinor.android.podcast.app.splash.SplashManager
import android.os.Looper
import android.os.SystemClock
import android.webkit.WebView
import java.time.Duration
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import io.belvinor.android.podcast.utils.R as UtilsR

/** The start jobs, from the manifest's application and launcher, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class StartJobsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            AppHost.startServer()
        }
        const val PHONE = "13800000002"
    }

    /** A fresh start: the agreement over the login page; agreeing leaves the WeChat login page. */
    private fun agreedLoginPage(): Activity {
        val top = AppHost.start()
        assertTrue("fresh start shows ${top?.javaClass}", top is AgreementActivity)
        AppHost.dialog()!!.findViewById<TextView>(UtilsR.id.tvAgree).performClick()
        AppHost.idle()
        assertTrue(top!!.isFinishing)
        val login = AppHost.follow(null) ?: AppHost.current()
        assertTrue("after agreeing: ${login?.javaClass}", login is WechatLoginActivity)
        return login!!
    }

    private fun smsPage(): Activity {
        val wechat = agreedLoginPage()
        wechat.findViewById<CheckBox>(R.id.cbAgreement).isChecked = true
        wechat.findViewById<TextView>(R.id.tvUseSmsLogin).performClick()
        AppHost.idle()
        val sms = AppHost.follow(wechat)
        assertTrue("phone login opens ${sms?.javaClass}", sms is SmsLoginActivity)
        sms!!.findViewById<EditText>(R.id.etPhoneNumber).setText(PHONE)
        sms.findViewById<TextView>(R.id.btnVerifyCode).performClick()
        AppHost.idle()
        return sms
    }

    @Test
    fun freshStartAsksForTheAgreementThenShowsTheLoginPage() {
        agreedLoginPage()
    }

    @Test
    fun phoneLoginWithTheServersCodeOpensHome() {
        val sms = smsPage()
        var code: String? = null
        AppHost.waitFor("code") { AppHost.server.smsCode("+86", PHONE).also { code = it } != null }
        sms.findViewById<EditText>(R.id.etVerifyCode).setText(code)
        sms.findViewById<TextView>(R.id.btnLogin).performClick()
        var top: Activity? = sms
        AppHost.waitFor("home") { top = AppHost.follow(top); top is HomeActivity }
        // the consent given before login is recorded for the user once home opens
        AppHost.waitFor("consent") { AppHost.server.table("agreements").isNotEmpty() }
        // Discover shows the server's sections: its podcasts
        AppHost.waitFor("discover") { AppHost.describe(top!!).contains("Night Signals") }
    }

    @Test
    fun homeTabsShowTheirPages() {
        AppHost.loginByPhone("13800000001")
        val home = AppHost.open("cosmos://page.cos/discover") as HomeActivity
        val tabs = home.findViewById<TabLayout>(R.id.tabLayout)
        for (i in 0 until tabs.tabCount) {
            tabs.getTabAt(i)!!.select()
            AppHost.idle()
        }
        val pages = home.supportFragmentManager.fragments.map { it.javaClass.simpleName }
        assertTrue(pages.toString(), pages.containsAll(listOf("DiscoverFragment", "EpisodeInboxFragment", "PersonalFragment")))
    }

    @Test
    fun cosmosLinkOpensItsPage() {
        AppHost.loginByPhone("13800000001")
        val page = AppHost.open("cosmos://page.cos/podcast/p1")
        assertTrue("${page?.javaClass}", page is PodcastActivity)
        AppHost.waitFor("podcast title") { AppHost.describe(page!!).contains("Night Signals") }
    }

    @Test
    fun wrongCodeIsRefused() {
        val sms = smsPage()
        AppHost.waitFor("code") { AppHost.server.smsCode("+86", PHONE) != null }
        sms.findViewById<EditText>(R.id.etVerifyCode).setText("000000")
        sms.findViewById<TextView>(R.id.btnLogin).performClick()
        // the "code sent" toast is already shown: wait for the login's own error, so that its
        // answer does not land in the next test
        AppHost.waitFor("error") { ShadowToast.getTextOfLatestToast() == "wrong verification code" }
        assertTrue(AppHost.follow(sms) is SmsLoginActivity)
    }

    /** Logs in and starts the app once: home fetches the server's flash screen for later starts. */
    private fun homeThatFetchedTheSplash() {
        AppHost.loginByPhone("13800000001")
        waitForHome("home", AppHost.start())
        AppHost.waitFor("the splash fetched") { SplashManager.hasScreenToShow() }
    }

    /** Follows [start] to the home page, waiting until it shows the discover list. */
    private fun waitForHome(what: String, start: Activity?) {
        var top = start
        AppHost.waitFor(what) { top = AppHost.follow(top); top is HomeActivity && AppHost.describe(top!!).contains("Night Signals") }
    }

    /**
     * Home fetches the server's flash screen; each later start shows it, then home (3 showings);
     * Back on the last one leaves the app: no home opens when its countdown would have ended.
     */
    @Test
    fun everyStartAfterASplashShowsItThenHome() {
        homeThatFetchedTheSplash()
        repeat(2) {
            val top = AppHost.start()
            assertTrue("start ${it + 2}: ${top?.javaClass}", top is MainActivity && !top!!.isFinishing)
            waitForHome("home after the splash", top)
        }
        // a third start, left by Back before its countdown ends
        val app = RuntimeEnvironment.getApplication()
        val splash = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        splash.get().onBackPressedDispatcher.onBackPressed()
        splash.pause().stop().destroy()
        val end = SystemClock.uptimeMillis() + 4000 // the countdown's 3 s and more
        AppHost.waitFor("4 s") { SystemClock.uptimeMillis() >= end }
        val after = AppHost.follow(splash.get())
        assertTrue("after Back on the splash: ${after?.javaClass}", after !is HomeActivity)
        // the homes' last frames are drawn here, not in the next test
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }
    }

    /**
     * The splash picture's link opens its page even when home, which opens it 400 ms on, is left as
     * it shows and resumed.
     */
    @Test
    fun splashPictureOpensItsLinkAfterHomePaused() {
        homeThatFetchedTheSplash()
        val splash = AppHost.start()!!
        splash.findViewById<View>(R.id.ivPic).performClick()
        AppHost.idle()
        // the user leaves home as it shows, before it opens the link (400 ms on), and comes back
        val linked = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(splash).nextStartedActivity).setup()
        linked.pause().stop()
        linked.restart().resume()
        var top: Activity? = linked.get()
        AppHost.waitFor("the linked podcast") { top = AppHost.follow(top); top is PodcastActivity && AppHost.describe(top!!).contains("Kitchen Lab") }
    }

    /** A universal link that no route takes opens the link's web page in the app. */
    @Test
    fun appLinkOpensItsWebPage() {
        AppHost.loginByPhone("13800000001")
        val link = "https://www.podcast-app.example/podcast/p2"
        val page = AppHost.open(link)
        assertTrue("${page?.javaClass}", page is BrowserActivity)
        assertTrue(shadowOf(page!!.findViewById<WebView>(R.id.webView)).lastLoadedUrl.startsWith(link))
    }
}
