package io.belvinor.android.podcast.app.jobs

import io.belvinor.android.podcast.app.home.index.view.HomeActivity
import io.belvinor.android.podcast.app.start.AppHost
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The notice / inbox jobs, from login and their links, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class NoticeJobsTest {

    @Test
    fun subscriptionInboxListsEpisodesOfSubscribedPodcasts() {
        AppHost.loginByPhone("13800000002")
        val home = AppHost.open("cosmos://page.cos/inbox")!!
        assertTrue("${home.javaClass}", home is HomeActivity)
        AppHost.waitShows(home, "Static at Midnight")
    }

    @Test
    fun myNotificationsShowAReplyFromAnotherUser() {
        AppHost.loginByPhone("13800000002")
        val page = AppHost.open("cosmos://page.cos/myNotification")!!
        AppHost.waitShows(page, "replied to you")
        AppHost.waitShows(page, "Thanks for listening!")
    }

    @Test
    fun systemNotificationsShowTheOfficialMessages() {
        AppHost.loginByPhone("13800000001")
        val page = AppHost.open("cosmos://page.cos/systemNotification")!!
        AppHost.waitShows(page, "Welcome")
        AppHost.waitShows(page, "Thanks for trying the app.")
    }
}
