package io.belvinor.android.podcast.app.jobs

import android.app.Activity
import io.belvinor.android.podcast.app.home.index.view.HomeActivity
import io.belvinor.android.podcast.app.start.AppHost
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The notice / inbox jobs, from login and their links, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class NoticeJobsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            AppHost.startServer()
        }
    }

    private fun shows(page: Activity, text: String) = try {
        AppHost.waitFor("\"$text\" shown") { AppHost.describe(page).contains(text) }
    } catch (e: AssertionError) {
        throw AssertionError("${e.message}; the page shows:\n${AppHost.describe(page)}")
    }

    @Test
    fun subscriptionInboxListsEpisodesOfSubscribedPodcasts() {
        AppHost.loginByPhone("13800000002")
        val home = AppHost.open("cosmos://page.cos/inbox")!!
        assertTrue("${home.javaClass}", home is HomeActivity)
        shows(home, "Static at Midnight")
    }

    @Test
    fun myNotificationsShowAReplyFromAnotherUser() {
        AppHost.loginByPhone("13800000002")
        val page = AppHost.open("cosmos://page.cos/myNotification")!!
        shows(page, "replied to you")
        shows(page, "Thanks for listening!")
    }

    @Test
    fun systemNotificationsShowTheOfficialMessages() {
        AppHost.loginByPhone("13800000001")
        val page = AppHost.open("cosmos://page.cos/systemNotification")!!
        shows(page, "Welcome")
        shows(page, "Thanks for trying the app.")
    }
}
