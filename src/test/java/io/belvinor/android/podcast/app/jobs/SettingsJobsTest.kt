package io.belvinor.android.podcast.app.jobs

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.RadioButton
import app.podcast.cosmos.R
import android.widget.TextView
import io.belvinor.android.podcast.app.helper.bgpercheck.view.BackgroundExePermissionCheckerActivity
import io.belvinor.android.podcast.app.setting.about.view.AboutActivity
import io.belvinor.android.podcast.app.setting.accountsetting.moresetting.view.MoreAccountSettingActivity
import io.belvinor.android.podcast.app.setting.accountsetting.view.AccountSettingActivity
import io.belvinor.android.podcast.app.setting.importpodcast.teach.view.ImportTeachActivity
import io.belvinor.android.podcast.app.setting.index.view.SettingActivity
import io.belvinor.android.podcast.app.setting.teenmode.view.TeenModeCodeActivity
import io.belvinor.android.podcast.app.setting.teenmode.view.TeenModeForgetPasswordActivity
import io.belvinor.android.podcast.app.setting.teenmode.view.TeenModeSettingActivity
import io.belvinor.android.podcast.app.start.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import io.belvinor.android.podcast.app.teenmode.TeenModeManager

/** The settings jobs, from login and their links, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            AppHost.startServer()
        }
        const val PHONE = "13800000002" // user u2, subscribed to p1 and p2
        const val TEEN_PHONE = "13900001212" // a new user: teen mode stays on for the whole run
        const val CANCEL_PHONE = "13900003434" // a new user whose account is cancelled
        const val CLOSE_PHONE = "13900005656" // a new user who turns teen mode on, then off
        const val IMPORT_PHONE = "13900004545" // a new user who imports an OPML file
    }

    private fun views(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun row(activity: Activity, title: String): View {
        val isRow = { v: View -> v is TextView && v.text.toString() == title }
        AppHost.waitFor(title) { views(activity.window.decorView).any(isRow) }
        return views(activity.window.decorView).first(isRow).parent as View
    }

    private fun switches(activity: Activity) = views(activity.window.decorView).filterIsInstance<CompoundButton>()

    private fun settingsPage(phone: String = PHONE): Activity {
        AppHost.loginByPhone(phone)
        return AppHost.launch(Intent(RuntimeEnvironment.getApplication(), SettingActivity::class.java))!!
    }

    @Test
    fun settingsRowOpensAccountAndSafetyWithTheBoundPhone() {
        val settings = settingsPage()
        row(settings, "Account and safety").performClick()
        var top: Activity? = settings
        AppHost.waitFor("account settings") { top = AppHost.follow(settings); top is AccountSettingActivity }
        AppHost.waitShows(top!!, "\"$PHONE\"")
    }

    @Test
    fun aboutRowOpensTheAboutPageWithTheVersion() {
        val settings = settingsPage()
        row(settings, "About us").performClick()
        AppHost.idle()
        val about = AppHost.follow(settings)
        assertTrue("${about?.javaClass}", about is AboutActivity)
        val version = about!!.findViewById<TextView>(R.id.tvVersionName)
        AppHost.waitFor("the version") { version.text.isNotEmpty() }
        assertEquals("2.16.0(451)", version.text.toString())
    }

    @Test
    fun aboutWifiAutoUpdateSwitchStaysOnWhenTheAboutPageOpensAgain() {
        val about = AppHost.launch(Intent(RuntimeEnvironment.getApplication(), AboutActivity::class.java))
        AppHost.waitFor("switch state") { switches(about).firstOrNull()?.isEnabled == true }
        switches(about).single().performClick()
        val again = AppHost.launch(Intent(RuntimeEnvironment.getApplication(), AboutActivity::class.java))
        AppHost.waitFor("switch state") { switches(again).firstOrNull()?.isEnabled == true }
        assertTrue(switches(again).single().isChecked)
    }

    @Test
    fun privacySwitchHidesRecentPlaysOnTheServer() {
        AppHost.loginByPhone(PHONE)
        val page = AppHost.open("cosmos://page.cos/privacySettings")!!
        AppHost.waitFor("switch state") { switches(page).firstOrNull()?.isEnabled == true }
        switches(page).first().performClick()
        AppHost.waitFor("stored") {
            AppHost.server.table("prefs").any { it.get("isRecentPlayedHidden")?.asBoolean == true }
        }
    }

    @Test
    fun pushSettingSwitchRejectsHotPushesOnTheServer() {
        AppHost.loginByPhone(PHONE)
        val page = AppHost.open("cosmos://page.cos/allPushSettings")!!
        AppHost.waitFor("switch state") { switches(page).firstOrNull()?.isEnabled == true }
        assertTrue(switches(page).first().isChecked)
        switches(page).first().performClick()
        AppHost.waitFor("stored") {
            AppHost.server.table("prefs").any { it.get("_id").asString == "u2" && it.get("rejectHotPush").asBoolean }
        }
    }

    @Test
    fun podcastPushSwitchTurnsOffItsUpdatePush() {
        AppHost.loginByPhone(PHONE)
        val page = AppHost.open("cosmos://page.cos/pushSettings")!!
        AppHost.waitFor("list") { switches(page).size == 2 }
        views(row(page, "Night Signals")).filterIsInstance<CompoundButton>().single().performClick()
        AppHost.waitFor("stored") {
            AppHost.server.table("subscriptions").any { it.get("_id").asString == "u2:p1" && !it.get("push").asBoolean }
        }
    }

    @Test
    fun importPageOffersTutorialsAndAnOpmlFile() {
        AppHost.loginByPhone(PHONE)
        val page = AppHost.open("cosmos://page.cos/importList")!!
        row(page, "From opml file").performClick()
        AppHost.idle()
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, shadowOf(page).nextStartedActivity?.action)
        row(page, "Import from pocket casts").performClick()
        AppHost.idle()
        val teach = AppHost.follow(page)
        assertTrue("${teach?.javaClass}", teach is ImportTeachActivity)
        row(teach!!, "Pocket casts")
    }

    /** Logs in, picks "From opml file" on the import list and hands back a file holding [opml]. */
    private fun importOpml(phone: String, opml: String) {
        AppHost.loginByPhone(phone)
        val page = AppHost.open("cosmos://page.cos/importList")!!
        row(page, "From opml file").performClick()
        AppHost.idle()
        val pick = shadowOf(page).nextStartedActivityForResult
        val file = java.io.File(page.cacheDir, "subscriptions.opml").apply { writeText(opml) }
        shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    @Test
    fun brokenOpmlFileSaysImportFailedAndClosesTheLoading() {
        importOpml(PHONE, "<opml><body><outline text=\"x\"></body>")
        AppHost.waitFor("import failed") { ShadowToast.getTextOfLatestToast() == "Import failed" }
        assertTrue(AppHost.dialog() == null)
    }

    @Test
    fun opmlFileWithAnUntitledFeedStillSubscribesToItsOtherFeeds() {
        importOpml(
            IMPORT_PHONE,
            """<?xml version="1.0" encoding="UTF-8"?>
            <opml version="2.0">
              <head><title>My podcasts</title></head>
              <body>
                <outline type="rss" xmlUrl="https://feeds.example/untitled.xml"/>
                <outline type="rss" text="Kitchen Lab" xmlUrl="https://feeds.example/kitchen-lab.xml"/>
              </body>
            </opml>"""
        )
        val uid = AppHost.server.table("users").first { it.get("mobilePhoneNumber")?.asString == IMPORT_PHONE }.get("uid").asString
        fun subscribed() = AppHost.server.table("subscriptions").any { it.get("_id").asString == "$uid:p2" }
        AppHost.waitFor("the import") { subscribed() || ShadowToast.getTextOfLatestToast() == "Import failed" }
        assertTrue("${ShadowToast.getTextOfLatestToast()}", subscribed())
    }

    @Test
    fun playSettingsBackgroundPlayRowOpensItsHelper() {
        AppHost.loginByPhone(PHONE)
        val page = AppHost.open("cosmos://page.cos/playSettings")!!
        row(page, "Keep playing in the background").performClick()
        var top: Activity? = page
        AppHost.waitFor("helper page") { top = AppHost.follow(page); top is BackgroundExePermissionCheckerActivity }
    }

    @Test
    fun teenModeIsTurnedOnWithAConfirmedCode() {
        val settings = settingsPage(TEEN_PHONE)
        row(settings, "Teen mode").performClick()
        AppHost.idle()
        val teen = AppHost.follow(settings)
        assertTrue("${teen?.javaClass}", teen is TeenModeSettingActivity)
        teen!!.findViewById<TextView>(R.id.tvTeenModeActionButton).performClick()
        AppHost.idle()
        enterTeenCode(teen, "1234", times = 2)
        AppHost.waitFor("teen mode stored") {
            AppHost.server.table("users").any { it.get("mobilePhoneNumber")?.asString == TEEN_PHONE && it.get("teenMode")?.asBoolean == true }
        }
    }

    @Test
    fun accountIsCancelledWithAReasonFromMoreAccountSettings() {
        AppHost.loginByPhone(CANCEL_PHONE)
        val account = AppHost.open("cosmos://page.cos/accountSettings")!!
        row(account, "More").performClick()
        AppHost.idle()
        val more = AppHost.follow(account)
        assertTrue("${more?.javaClass}", more is MoreAccountSettingActivity)
        row(more!!, "Account cancellation").performClick()
        fun sheet() = views(AppHost.dialog()!!.window!!.decorView)
        AppHost.waitFor("the notes") { AppHost.dialog()?.let { sheet().any { it is CompoundButton } } == true }
        sheet().filterIsInstance<CompoundButton>().single().performClick() // agree to the notes
        sheet().first { it is TextView && it.text.toString() == "Next step" }.performClick()
        AppHost.waitFor("the reasons") { AppHost.dialog()?.let { sheet().any { it is RadioButton } } == true }
        sheet().filterIsInstance<RadioButton>().first().performClick()
        sheet().first { it is TextView && it.text.toString() == "Delete my account" }.performClick()
        AppHost.waitFor("cancelled") {
            AppHost.server.table("users").any { it.get("mobilePhoneNumber")?.asString == CANCEL_PHONE && it.has("cancelledAt") }
        }
    }

    /** Types [code] on the code page(s) that [from] leads to, [times] pages in a row. */
    private fun enterTeenCode(from: Activity, code: String, times: Int = 1) {
        var page: Activity? = from
        repeat(times) {
            val before = page
            AppHost.waitFor("next code page") { page = AppHost.follow(before); page !== before } // it starts once the code is taken
            assertTrue("${page?.javaClass}", page is TeenModeCodeActivity)
            typeCode(page!!, code)
        }
    }

    private fun typeCode(page: Activity, code: String) {
        page.findViewById<EditText>(R.id.etInput).setText(code)
        page.findViewById<TextView>(R.id.tvTeenModeActionButton).performClick()
        AppHost.idle()
    }

    private fun teenModeOnServer() =
        AppHost.server.table("users").first { it.get("mobilePhoneNumber")?.asString == CLOSE_PHONE }.get("teenMode")?.asBoolean == true

    @Test
    fun teenModeClosesOnlyWithItsCode() {
        val settings = settingsPage(CLOSE_PHONE)
        row(settings, "Teen mode").performClick()
        AppHost.idle()
        val teen = AppHost.follow(settings)!!
        teen.findViewById<TextView>(R.id.tvTeenModeActionButton).performClick()
        AppHost.idle()
        enterTeenCode(teen, "1234", times = 2)
        AppHost.waitFor("teen mode on") { teenModeOnServer() && TeenModeManager.isTeenModeEnabled() }
        while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) Unit // pages teen mode reopened
        val closing = AppHost.launch(Intent(RuntimeEnvironment.getApplication(), TeenModeSettingActivity::class.java))
        closing.findViewById<TextView>(R.id.tvTeenModeActionButton).performClick()
        AppHost.idle()
        // the forgotten-code page opens from the code page and goes back to it
        val codePage = AppHost.follow(closing)!!
        codePage.findViewById<TextView>(R.id.tvTeenModeForgetPassword).performClick()
        AppHost.idle()
        val forgot = AppHost.follow(codePage)
        assertTrue("${forgot?.javaClass}", forgot is TeenModeForgetPasswordActivity)
        forgot!!.findViewById<TextView>(R.id.tvBackButton).performClick()
        AppHost.idle()
        assertTrue(forgot.isFinishing && AppHost.current() === codePage)
        typeCode(codePage, "9999")
        AppHost.waitFor("refused") { ShadowToast.getTextOfLatestToast() == "wrong teen mode code" }
        assertTrue(teenModeOnServer() && TeenModeManager.isTeenModeEnabled())
        typeCode(AppHost.current()!!, "1234")
        AppHost.waitFor("teen mode off") { !teenModeOnServer() && !TeenModeManager.isTeenModeEnabled() }
    }
}
