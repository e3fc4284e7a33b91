package io.belvinor.android.podcast.app.jobs

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.widget.EditText
import android.widget.ImageView
import java.io.File
import org.junit.Assert.assertEquals
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.player.PlayerManager
import io.belvinor.android.podcast.app.start.AppHost
import io.belvinor.android.podcast.remote.api.PodcasterApi
import io.belvinor.recorder.M4aEncoder
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import androidx.core.graphics.drawable.toBitmap

/** The creator jobs: record select, the studios and the recorder (user u1 hosts p1 and p3, u3 hosts p2). */
@RunWith(RobolectricTestRunner::class)
class CreatorJobsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            AppHost.startServer()
        }
    }

    /** Follows started activities from [from] until one named [name] is on top. */
    private fun reach(from: Activity?, name: String): Activity {
        var top = from
        AppHost.waitFor(name) { top = AppHost.follow(top) ?: AppHost.current(); top?.javaClass?.simpleName == name }
        return top!!
    }

    private fun texts(root: View): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            (v as? TextView)?.text?.toString()?.takeIf { it.isNotEmpty() }?.let { out += it }
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    private fun recordSelect(): Pair<Activity, RecyclerView> {
        AppHost.loginByPhone("13800000001")
        val page = reach(AppHost.open("cosmos://page.cos/recordSelect"), "RecordSelectActivity")
        val rv = page.findViewById<RecyclerView>(R.id.rvPodcasts)
        AppHost.waitFor("my podcasts") { (rv.adapter?.itemCount ?: 0) >= 3 }
        return page to rv
    }

    @Test
    fun recordSelectListsMyPodcastsAndACardOpensItsStudio() {
        val (page, rv) = recordSelect()
        val shown = texts(rv)
        assertTrue(shown.toString(), shown.any { it.startsWith("Night Si") } && shown.any { it.startsWith("Small Nu") })
        assertTrue(shown.toString(), shown.none { it.startsWith("Kitchen") })
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        reach(page, "FormalStudioActivity")
    }

    @Test
    fun creatorStudioLinkOpensTheFormalStudioWithItsPodcast() {
        AppHost.loginByPhone("13800000001")
        val studio = reach(AppHost.open("cosmos://page.cos/creatorStudio/p1"), "FormalStudioActivity")
        AppHost.waitFor("studio filled") { AppHost.describe(studio).contains("The Lighthouse Keeper") }
        val shown = AppHost.describe(studio)
        // the podcast, its bulletin and its latest episodes, as the server holds them
        assertTrue(shown, shown.contains("Night Signals") && shown.contains("New season starts next week."))
    }

    @Test
    fun theStudiosDataCardMeasuresItsChartToFitItsElevenBars() {
        AppHost.loginByPhone("13800000001")
        val studio = reach(AppHost.open("cosmos://page.cos/creatorStudio/p1"), "FormalStudioActivity")
        AppHost.waitFor("the data card") { studio.findViewById<View>(R.id.bcvPlayCount)?.isLaidOut == true }
        AppHost.idle()
        // creator_Chart: bars 6dp wide with 4dp gaps, no padding
        fun px(dp: Int) = (dp * studio.resources.displayMetrics.density + 0.5f).toInt()
        assertEquals(11 * px(6) + 10 * px(4), studio.findViewById<View>(R.id.bcvPlayCount).measuredWidth)
    }

    @Test
    fun theStudiosBulletinCardOpensItsPageInASheet() {
        AppHost.loginByPhone("13800000001")
        val studio = reach(AppHost.open("cosmos://page.cos/creatorStudio/p1"), "FormalStudioActivity")
        AppHost.waitFor("the bulletin card") { studio.findViewById<View>(R.id.layout_pod_bulletin_in_studio) != null }
        studio.findViewById<View>(R.id.layout_pod_bulletin_in_studio).performClick()
        AppHost.waitFor("the sheet") { AppHost.dialog()?.findViewById<View>(R.id.webView) != null }
        val page = AppHost.dialog()!!.findViewById<android.webkit.WebView>(R.id.webView)
        assertTrue(shadowOf(page).lastLoadedUrl, shadowOf(page).lastLoadedUrl.endsWith("/podcasts/p1/bulletin"))
    }

    @Test
    fun theMeTabsRecordRowListsMyPodcasts() {
        AppHost.loginByPhone("13800000001")
        val home = AppHost.open("cosmos://page.cos/inbox")!!
        AppHost.waitFor("the record row") { home.findViewById<View>(R.id.layRecord) != null }
        home.findViewById<View>(R.id.layRecord).performClick()
        val list = reach(home, "RecordSelectActivity").findViewById<RecyclerView>(R.id.rvPodcasts)
        AppHost.waitFor("my podcasts") { texts(list).let { t -> t.any { it.startsWith("Night Si") } && t.any { it.startsWith("Small Nu") } } }
    }

    /** Logs in as u1 and creates a pilot podcast titled [title] through the app's API; returns its id. */
    private fun pilotPodcast(title: String): String {
        AppHost.loginByPhone("13800000001")
        var pid: String? = null
        PodcasterApi.createPodcast(title, "").subscribe { pilot -> pid = pilot.pid }
        AppHost.waitFor("pilot podcast") { pid != null }
        return pid!!
    }

    @Test
    fun pilotPodcastStudioLinkOpensThePilotStudio() {
        val pid = pilotPodcast("Morning Notes")
        val studio = reach(AppHost.open("cosmos://page.cos/creatorStudio/$pid"), "PilotStudioActivity")
        AppHost.waitFor("pilot studio filled") { AppHost.describe(studio).contains("Morning Notes") }
    }

    @Test
    fun aStudioCardsEditProfileStoresTheEpisodesNewTitle() {
        val pid = pilotPodcast("Garden Hours")
        var eid: String? = null
        PodcasterApi.createEpisode(pid, "Seed Day", "", "").subscribe { e -> eid = e.eid }
        AppHost.waitFor("its episode") { eid != null }
        val studio = reach(AppHost.open("cosmos://page.cos/creatorStudio/$pid"), "PilotStudioActivity")
        AppHost.waitFor("the episode card") { texts(studio.window.decorView).contains("Seed Day") }
        var card = findText(studio.window.decorView, "Seed Day")!!
        while (card.findViewById<View>(R.id.ivMore) == null) card = card.parent as View
        card.findViewById<View>(R.id.ivMore).performClick()
        tapInDialog(studio.getString(R.string.edit_profile))
        AppHost.waitFor("the edit form") { AppHost.dialog()?.findViewById<EditText>(R.id.etName)?.text.toString() == "Seed Day" }
        val form = AppHost.dialog()!!
        form.findViewById<EditText>(R.id.etName).setText("Seed Day, Replanted")
        form.findViewById<View>(R.id.tvComplete).performClick()
        AppHost.waitFor("the title stored") { AppHost.server.table("episodes").any { it.get("eid").asString == eid && it.get("title").asString == "Seed Day, Replanted" } }
        AppHost.waitFor("the card's new title") { texts(studio.window.decorView).contains("Seed Day, Replanted") }
    }

    /** A new user opens record select, where the create sheet comes up prefilled with their name. */
    private fun createSheet(phone: String): Pair<Activity, View> {
        AppHost.loginByPhone(phone)
        val storage = arrayOf(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*storage)
        val page = reach(AppHost.open("cosmos://page.cos/recordSelect"), "RecordSelectActivity")
        AppHost.waitFor("the create sheet") { AppHost.dialog()?.findViewById<View>(R.id.etPodName) != null }
        val sheet = AppHost.dialog()!!.window!!.decorView
        AppHost.waitFor("the prefilled name") { sheet.findViewById<EditText>(R.id.etPodName).text.isNotEmpty() }
        return page to sheet
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aNewUserCreatesAPodcastThroughTheSheetWithTheirNameAndCover() {
        val (page, sheet) = createSheet("13800000007")
        val cover = File.createTempFile("cover", ".png").apply {
            val png = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
            outputStream().use { png.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        sheet.findViewById<View>(R.id.ivCamera).performClick()
        var pick: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        AppHost.waitFor("the picker") { shadowOf(page).nextStartedActivityForResult?.also { pick = it } != null }
        assertEquals(Intent.ACTION_GET_CONTENT, pick!!.intent.action)
        val shown = sheet.findViewById<ImageView>(R.id.ivCover)
        shadowOf(page).receiveResult(pick!!.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(cover)))
        // the picked red picture, not the prefilled avatar (never pure red) that may still be loading
        AppHost.waitFor("the picked cover") { shown.drawable?.toBitmap(64, 64)?.getPixel(32, 32)?.let { Color.red(it) > 230 && Color.green(it) < 25 && Color.blue(it) < 25 } == true }
        sheet.findViewById<EditText>(R.id.etPodName).setText("Rain Diaries")
        sheet.findViewById<View>(R.id.tvComplete).performClick()
        AppHost.waitFor("the podcast") { AppHost.server.table("podcasts").any { it.get("title").asString == "Rain Diaries" } }
        val made = AppHost.server.table("podcasts").first { it.get("title").asString == "Rain Diaries" }
        assertTrue(made.toString(), made.get("image").asString.startsWith("/uploads/"))
        // the new podcast's card joins the list
        val list = page.findViewById<RecyclerView>(R.id.rvPodcasts)
        AppHost.waitFor("the new card") { texts(list).any { it.startsWith("Rain Dia") } }
    }

    @Test
    fun recorderLinkWithMicrophoneAllowedOpensTheRecorder() {
        AppHost.loginByPhone("13800000001")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        val recorder = reach(AppHost.open("cosmos://page.cos/recorder/p1"), "AudioRecordActivity")
        val shown = AppHost.describe(recorder)
        assertTrue(shown, shown.contains("最长可以录制"))
    }

    @Test
    fun recordingShowsTheRecordingNotificationAndHoldsAudioFocusUntilItStops() {
        AppHost.loginByPhone("13800000001")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        val recorder = reach(AppHost.open("cosmos://page.cos/recorder/p1"), "AudioRecordActivity")
        AppHost.waitFor("the draft") { !recorder.findViewById<View>(R.id.tvLoadingDraft).isShown }
        val notifications = shadowOf(recorder.getSystemService(android.app.NotificationManager::class.java))
        val title = recorder.getString(R.string.audio_recording_notification_title)
        fun shown() = notifications.allNotifications.any { it.extras.getString(android.app.Notification.EXTRA_TITLE) == title }
        // the focus controller keeps the audio manager of the first app this test JVM started
        val focus = PlayerManager.playerCallback
        val audio = shadowOf(focus.javaClass.getDeclaredField("audioManager").apply { isAccessible = true }.get(focus) as android.media.AudioManager)
        val before = audio.lastAudioFocusRequest
        recorder.findViewById<View>(R.id.mainBtnClickArea).performClick()
        AppHost.waitFor("the recording notification") { shown() }
        val held = audio.lastAudioFocusRequest?.takeIf { it !== before }?.audioFocusRequest
        assertTrue("focus requested when recording starts", held != null && audio.lastAbandonedAudioFocusRequest !== held)
        AppHost.waitFor("a second of recording") { recorder.findViewById<TextView>(R.id.tvRecordPos).text.toString() >= "00:01" }
        recorder.findViewById<View>(R.id.mainBtnClickArea).performClick()
        AppHost.waitFor("the notification gone") { !shown() }
        assertTrue("focus abandoned when recording stops", audio.lastAbandonedAudioFocusRequest === held)
    }

    private fun android.app.Dialog.findEditText(hint: String): EditText? {
        fun find(v: View): EditText? = if (v is EditText && v.hint?.toString() == hint) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return window?.decorView?.let { find(it) }
    }

    /** The first text view under [v] that reads [text]. */
    private fun findText(v: View, text: String): View? = if (v is TextView && v.text.toString() == text) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { findText(g.getChildAt(it), text) } }

    @Test
    fun anEncodeWhoseM4aCannotBeWrittenEndsWithTheError() {
        // the recorder's encode of a second of recording, to an m4a whose folder is not there
        val app = RuntimeEnvironment.getApplication()
        val pcm = File(app.filesDir, "encode.pcm").apply { writeBytes(ByteArray(88200)) }
        var error: Throwable? = null
        M4aEncoder(app, pcm, File(app.filesDir, "gone/out.m4a")).encodeAsync().subscribe({}, { error = it })
        AppHost.waitFor("the encode's error") { error != null }
    }

    /** Taps the choice or button showing [text] in the dialog on top. */
    private fun tapInDialog(text: String) {
        AppHost.waitFor("\"$text\" in a dialog") { AppHost.dialog()?.let { texts(it.window!!.decorView).contains(text) } == true }
        var tap = findText(AppHost.dialog()!!.window!!.decorView, text)
        while (tap != null && !tap.isClickable) tap = tap.parent as? View
        tap!!.performClick()
        AppHost.idle()
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi") // a phone's screen: the podcast page's list sits below its header
    fun anEpisodeIsRecordedPlayedBackSavedAndPublishedWithTheUsersTitle() {
        // a new user's trial podcast, whose episodes are published from the recorder with a title
        AppHost.loginByPhone("13800000008")
        var pid: String? = null
        PodcasterApi.createPodcast("Harbour Sounds", "").subscribe { pilot -> pid = pilot.pid }
        AppHost.waitFor("pilot podcast") { pid != null }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        val recorder = reach(AppHost.open("cosmos://page.cos/recorder/$pid"), "AudioRecordActivity")
        val main = recorder.findViewById<View>(R.id.mainBtnClickArea)
        AppHost.waitFor("the draft") { !recorder.findViewById<View>(R.id.tvLoadingDraft).isShown }
        main.performClick()
        val started = System.currentTimeMillis()
        AppHost.waitFor("six seconds of recording") { System.currentTimeMillis() - started > 6000 }
        main.performClick()
        AppHost.idle()
        val position = recorder.findViewById<TextView>(R.id.tvRecordPos)
        val recorded = position.text.toString()
        assertTrue(recorded, recorded >= "00:05")
        // play back from the start, then stop
        recorder.findViewById<View>(R.id.ivTrackPlay).performClick()
        AppHost.waitFor("playback moving") { position.text.toString().let { it != recorded && it > "00:00.5" } }
        recorder.findViewById<View>(R.id.ivTrackPlay).performClick()
        AppHost.idle()
        // save: publish now, after encoding; an empty title is refused
        recorder.findViewById<View>(R.id.tvSaveBtn).performClick()
        AppHost.idle()
        tapInDialog(recorder.getString(R.string.publish_immediately))
        val hint = recorder.getString(R.string.recorder_title_hint)
        AppHost.waitFor("the title dialog") { (AppHost.dialog() as? androidx.appcompat.app.AlertDialog)?.findEditText(hint) != null }
        val titleDialog = AppHost.dialog() as androidx.appcompat.app.AlertDialog
        val episodes = AppHost.server.table("episodes").size
        titleDialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        AppHost.idle()
        assertEquals("请输入标题", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        assertEquals(episodes, AppHost.server.table("episodes").size)
        val typing = System.currentTimeMillis() // the user takes a while to type, the upload ends meanwhile
        AppHost.waitFor("the user typing") { System.currentTimeMillis() - typing > 3000 }
        titleDialog.findEditText(hint)!!.setText("Harbour Night Walk")
        titleDialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        AppHost.waitFor("the published episode") {
            AppHost.server.table("episodes").any { it.get("pid").asString == pid && it.get("title")?.asString == "Harbour Night Walk" }
        }
        val podcast = AppHost.open("cosmos://page.cos/podcast/$pid")!!
        AppHost.waitFor("the episode on the podcast") { AppHost.describe(podcast).contains("Harbour Night Walk") }
    }
}
