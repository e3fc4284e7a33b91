package io.belvinor.android.podcast.app.jobs

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.home.index.view.HomeActivity
import io.belvinor.android.podcast.app.start.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The personal / profile jobs, from login and their links, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class PersonalJobsTest {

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
    fun personalTabShowsMyProfile() {
        AppHost.loginByPhone("13800000001")
        val home = AppHost.open("cosmos://page.cos/inbox")!!
        assertTrue("${home.javaClass}", home is HomeActivity)
        shows(home, "Mira Hale")
    }

    @Test
    fun userProfileShowsTheUserAndFollowIsStored() {
        AppHost.loginByPhone("13800000001")
        val page = AppHost.open("cosmos://page.cos/user/u2")!!
        shows(page, "Tom Reyes")
        shows(page, "Listens on the bus.")
        fun followed() = AppHost.server.table("follows").any { it.get("from")?.asString == "u1" && it.get("to")?.asString == "u2" }
        val before = followed()
        val follow = page.findViewById<TextView>(R.id.tvFollow)
        assertEquals(if (before) "Following" else "Follow", follow.text.toString())
        follow.performClick()
        AppHost.waitFor("follow stored") { followed() != before }
        assertEquals(if (before) "Follow" else "Following", follow.text.toString())
    }

    @Test
    fun followerListShowsWhoFollowsTheUser() {
        AppHost.loginByPhone("13800000001")
        val page = AppHost.open("cosmos://page.cos/followerList/u1")!!
        shows(page, "Tom Reyes")
    }

    @Test
    fun mySubscriptionsListTheSubscribedPodcasts() {
        AppHost.loginByPhone("13800000002")
        val page = AppHost.open("cosmos://page.cos/subscriptions")!!
        val subscribed = AppHost.server.table("subscriptions").count { it.get("uid")?.asString == "u2" }
        val list = page.findViewById<RecyclerView>(R.id.rvList)
        AppHost.waitFor("$subscribed covers") { list.childCount == subscribed }
    }

    private fun rename(page: Activity, name: String) {
        page.findViewById<View>(R.id.vNickname).performClick()
        AppHost.idle()
        val dialog = AppHost.dialog()!!
        dialog.findViewById<EditText>(R.id.etNickname).setText(name)
        dialog.findViewById<View>(R.id.tvConfirm).performClick()
        AppHost.idle()
        page.findViewById<View>(R.id.tvSave).performClick()
        AppHost.waitFor("nickname stored") {
            AppHost.server.table("users").any { it.get("uid")?.asString == "u1" && it.get("nickname")?.asString == name }
        }
    }

    @Test
    fun editProfileSavesANewNickname() {
        AppHost.loginByPhone("13800000001")
        val page = AppHost.open("cosmos://page.cos/profileEdit")!!
        shows(page, "Mira Hale")
        rename(page, "Mira H")
        // the seed's name back for the other tests
        rename(AppHost.open("cosmos://page.cos/profileEdit")!!, "Mira Hale")
    }

    private fun pickGender(page: Activity, option: Int, stored: String) {
        page.findViewById<View>(R.id.vGender).performClick()
        AppHost.idle()
        AppHost.dialog()!!.findViewById<View>(option).performClick()
        AppHost.idle()
        page.findViewById<View>(R.id.tvSave).performClick()
        AppHost.waitFor("gender $stored stored") {
            AppHost.server.table("users").any { it.get("uid")?.asString == "u1" && it.get("gender")?.asString == stored }
        }
    }

    @Test
    fun editProfileSavesTheGenderPickedOnTheSheet() {
        AppHost.loginByPhone("13800000001")
        pickGender(AppHost.open("cosmos://page.cos/profileEdit")!!, R.id.tvMale, "MALE")
        // and back to the seed's
        pickGender(AppHost.open("cosmos://page.cos/profileEdit")!!, R.id.tvFemale, "FEMALE")
    }

    @Test
    fun listeningTimeShowsTheTotalAndTagline() {
        AppHost.loginByPhone("13800000001")
        val page = AppHost.open("cosmos://page.cos/mileage")!!
        shows(page, "Every minute counts")
    }
}
