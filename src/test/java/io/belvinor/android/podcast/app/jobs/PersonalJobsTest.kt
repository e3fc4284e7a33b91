package io.belvinor.android.podcast.app.jobs

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.home.index.view.HomeActivity
import io.belvinor.android.podcast.app.start.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The personal / profile jobs, from login and their links, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class PersonalJobsTest {

    @Test
    fun personalTabShowsMyProfile() {
        AppHost.loginByPhone("13800000001")
        val home = AppHost.open("cosmos://page.cos/inbox")!!
        assertTrue("${home.javaClass}", home is HomeActivity)
        AppHost.waitShows(home, "Mira Hale")
    }

    @Test
    fun userProfileShowsTheUserAndFollowIsStored() {
        AppHost.loginByPhone("13800000001")
        val page = AppHost.open("cosmos://page.cos/user/u2")!!
        AppHost.waitShows(page, "Tom Reyes")
        AppHost.waitShows(page, "Listens on the bus.")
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
        AppHost.waitShows(page, "Tom Reyes")
    }

    @Test
    fun mySubscriptionsListTheSubscribedPodcasts() {
        AppHost.loginByPhone("13800000002")
        val page = AppHost.open("cosmos://page.cos/subscriptions")!!
        val subscribed = AppHost.server.table("subscriptions").count { it.get("uid")?.asString == "u2" }
        val list = page.findViewById<RecyclerView>(R.id.rvList)
        AppHost.waitFor("$subscribed covers") { list.childCount == subscribed }
    }

    /**
     * On the profile editor [page], taps the [row], makes the change on the sheet it opens with
     * [change] (which has [control] on it), saves, and waits until the server stores [value] as
     * the user's [field].
     */
    private fun edit(page: Activity, row: Int, control: Int, field: String, value: String, change: (Dialog) -> Unit) {
        page.findViewById<View>(row).performClick()
        AppHost.waitFor("sheet with its control") { AppHost.dialog()?.findViewById<View>(control) != null }
        change(AppHost.dialog()!!)
        AppHost.idle()
        page.findViewById<View>(R.id.tvSave).performClick()
        AppHost.waitFor("$field $value stored") {
            AppHost.server.table("users").any { it.get("uid")?.asString == "u1" && it.get(field)?.asString == value }
        }
    }

    private fun rename(page: Activity, name: String) = edit(page, R.id.vNickname, R.id.etNickname, "nickname", name) {
        it.findViewById<EditText>(R.id.etNickname).setText(name)
        it.findViewById<View>(R.id.tvConfirm).performClick()
    }

    @Test
    fun editProfileSavesANewNickname() {
        AppHost.loginByPhone("13800000001")
        val page = AppHost.open("cosmos://page.cos/profileEdit")!!
        AppHost.waitShows(page, "Mira Hale")
        rename(page, "Mira H")
        // and a second time, back to the seed's name
        rename(AppHost.open("cosmos://page.cos/profileEdit")!!, "Mira Hale")
    }

    private fun pickGender(option: Int, stored: String) =
        edit(AppHost.open("cosmos://page.cos/profileEdit")!!, R.id.vGender, option, "gender", stored) { it.findViewById<View>(option).performClick() }

    @Test
    fun editProfileSavesTheGenderPickedOnTheSheet() {
        AppHost.loginByPhone("13800000001")
        pickGender(R.id.tvMale, "MALE")
        // and back to the seed's
        pickGender(R.id.tvFemale, "FEMALE")
    }

    @Test
    fun listeningTimeShowsTheTotalAndTagline() {
        AppHost.loginByPhone("13800000001")
        val page = AppHost.open("cosmos://page.cos/mileage")!!
        AppHost.waitShows(page, "Every minute counts")
    }
}
