package io.belvinor.android.podcast.app.jobs

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.drawable.toBitmap
import androidx.recyclerview.widget.RecyclerView
import app.podcast.cosmos.R
import com.google.android.material.tabs.TabLayout
import com.yalantis.ucrop.UCropActivity
import io.belvinor.android.podcast.app.home.index.view.HomeActivity
import io.belvinor.android.podcast.app.start.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.net.URL
import kotlin.math.abs
import com.yalantis.ucrop.R as UCropR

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
        AppHost.waitFor("follow stored and shown") { followed() != before && follow.text.toString() == if (before) "Follow" else "Following" }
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

    /**
     * Taps the avatar, picks a 300x200 picture, crops it square on the crop page and saves: the
     * editor shows it with no spinner left, the server keeps the upload as the avatar, which the
     * profile and the Me tab then show (native graphics: the picture is decoded, cropped and coded
     * again for real).
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun editProfileCropsAndUploadsANewAvatar() {
        AppHost.loginByPhone("13800000001")
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val page = AppHost.open("cosmos://page.cos/profileEdit")!!
        AppHost.waitShows(page, "Mira Hale")
        page.findViewById<View>(R.id.ivAvatar).performClick()
        AppHost.idle()
        val pick = shadowOf(page).nextStartedActivityForResult
        shadowOf(page).nextStartedActivity // the system's picker, which this test stands in for
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        // the picture the user picks
        val picture = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "dune.png")
        picture.parentFile!!.mkdirs()
        picture.outputStream().use { Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(240, 120, 20)) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        AppHost.idle()
        // the crop page, its crop button, and its result back to the profile editor
        val cropping = shadowOf(page).nextStartedActivityForResult
        shadowOf(page).nextStartedActivity
        val crop = AppHost.launch(cropping.intent)
        assertTrue("${crop.javaClass}", crop is UCropActivity)
        AppHost.waitFor("picture in the crop frame") { crop.findViewById<ImageView>(UCropR.id.image_view_crop).drawable != null }
        crop.findViewById<View>(UCropR.id.menu_crop).performClick()
        AppHost.waitFor("cropped") { crop.isFinishing }
        shadowOf(page).receiveResult(cropping.intent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
        AppHost.waitFor("uploaded and shown") { orange(page.window.decorView) }
        AppHost.waitFor("no spinner once the avatar shows") { !page.findViewById<View>(R.id.progressBarLoading).isShown }
        page.findViewById<View>(R.id.tvSave).performClick()
        var avatar: String? = null
        AppHost.waitFor("avatar stored") {
            avatar = AppHost.server.table("users").first { it.get("uid")?.asString == "u1" }.get("avatar")?.asString
            avatar?.startsWith("/uploads/") == true
        }
        val stored = URL(System.getProperty("podcast.server") + avatar).readBytes()
        val square = BitmapFactory.decodeByteArray(stored, 0, stored.size)
        assertEquals(square.height, square.width)
        val profile = AppHost.open("cosmos://page.cos/user/u1")!!
        AppHost.waitFor("new avatar on the profile") { orange(profile.window.decorView) }
        val home = AppHost.open("cosmos://page.cos/discover")!!
        home.findViewById<TabLayout>(R.id.tabLayout).let { it.getTabAt(it.tabCount - 1)!!.select() }
        AppHost.waitFor("new avatar on the Me tab") { orange(home.window.decorView) }
    }

    /** Whether an avatar under [view] shows the picked orange picture in its middle. */
    private fun orange(view: View): Boolean {
        if (view is ViewGroup) return (0 until view.childCount).any { orange(view.getChildAt(it)) }
        if (view.id != R.id.ivAvatar || !view.isShown) return false
        val c = (view as ImageView).drawable?.toBitmap(64, 64)?.getPixel(32, 32) ?: return false
        return abs(Color.red(c) - 240) < 12 && abs(Color.green(c) - 120) < 12 && abs(Color.blue(c) - 20) < 12
    }

    @Test
    fun listeningTimeShowsTheTotalAndTagline() {
        AppHost.loginByPhone("13800000001")
        val page = AppHost.open("cosmos://page.cos/mileage")!!
        AppHost.waitShows(page, "Every minute counts")
    }
}
