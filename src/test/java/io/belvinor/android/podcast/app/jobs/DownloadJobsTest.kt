package io.belvinor.android.podcast.app.jobs

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.podcast.cosmos.R
import com.google.android.exoplayer2.offline.Download
import io.belvinor.android.podcast.app.download.setting.data.DownloadSettingPrefs
import io.belvinor.android.podcast.app.playlist.memory.manager.SelectionManager
import io.belvinor.android.podcast.app.setting.downloadsetting.view.DownloadSettingActivity
import io.belvinor.android.podcast.app.singleton.state.AppHolder
import io.belvinor.android.podcast.app.start.AppHost
import io.belvinor.android.podcast.model.getEid
import io.belvinor.android.podcast.player.remote.cache.DownloadManagerProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo

/** The download jobs, from the app's start against the replacement server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class DownloadJobsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            AppHost.startServer()
        }
    }

    private fun View.findText(text: String): View? {
        if (this is TextView && this.text.toString() == text) return this
        if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).findText(text)?.let { return it }
        return null
    }

    /** Turns auto download off on the download settings page; returns its list of settings. */
    private fun autoDownloadOff(): ViewGroup {
        val app = RuntimeEnvironment.getApplication()
        val page = AppHost.launch(Intent(app, DownloadSettingActivity::class.java))
        val itemsLayout = page.findViewById<ViewGroup>(R.id.layItems)
        itemsLayout.getChildAt(0).performClick()
        AppHost.idle()
        val choice = AppHost.dialog()!!.window!!.decorView.findText(app.getString(R.string.auto_download_mode_disable))!!
        (choice.parent as View).performClick()
        AppHost.idle()
        return itemsLayout
    }

    @Test
    fun downloadSettingsTurningAutoDownloadOffIsSavedAndShown() {
        AppHost.loginByPhone("13800000001")
        val app = RuntimeEnvironment.getApplication()
        val itemsLayout = autoDownloadOff()
        assertEquals(0, DownloadSettingPrefs.getMode())
        val shown = itemsLayout.getChildAt(0).findViewById<TextView>(R.id.tvValue)
        AppHost.waitFor("mode shown") { shown.text.toString() == app.getString(R.string.auto_download_mode_disable) }
        // with auto download off, the download space item is hidden
        assertEquals(View.GONE, itemsLayout.getChildAt(1).visibility)
    }

    /** Puts the device on a validated network of [type] and tells the network's watchers. */
    private fun network(type: Int, transport: Int) {
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED)
        )
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(transport)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        shadowOf(cm).networkCallbacks.forEach { it.onCapabilitiesChanged(cm.activeNetwork!!, caps) }
        AppHost.idle()
    }

    private fun wifi() = network(ConnectivityManager.TYPE_WIFI, NetworkCapabilities.TRANSPORT_WIFI)

    private fun mobile() = network(ConnectivityManager.TYPE_MOBILE, NetworkCapabilities.TRANSPORT_CELLULAR)

    /** The episode's audio as the app downloads it: its URL and its bytes (8 kHz, 8-bit mono WAV). */
    private fun media(eid: String) = System.getProperty("podcast.server").trimEnd('/') + "/media/$eid.wav"

    private fun download(url: String): Download? =
        DownloadManagerProvider.getDownloadManager(RuntimeEnvironment.getApplication()).downloadIndex.getDownload(url)

    /** Opens the episode page of [eid] and taps its add-to-playlist button. */
    private fun addToPlaylist(eid: String, title: String): Activity {
        val page = AppHost.open("cosmos://page.cos/shownotes/$eid")!!
        AppHost.waitFor("episode page") { AppHost.describe(page).contains("\"$title\"") }
        page.findViewById<View>(R.id.ivAddTop).performClick()
        AppHost.idle()
        return page
    }

    /** Opens the playlist from the page's play bar; returns the row showing [title]. */
    private fun playlistRow(page: Activity, title: String): View {
        page.findViewById<View>(R.id.ivPlaylistEntry).performClick()
        return shownRow(page, title)
    }

    /** The row of the open playlist showing [title]. */
    private fun shownRow(page: Activity, title: String): View {
        val list = page.findViewById<View>(R.id.layRoot).findViewById<RecyclerView>(R.id.recyclerView)
        var row: View? = null
        try {
            AppHost.waitFor("row $title") {
                row = (0 until list.childCount).map(list::getChildAt).firstOrNull { it.findText(title) != null }
                row != null
            }
        } catch (e: AssertionError) {
            throw AssertionError(AppHost.describe(page), e)
        }
        return row!!
    }

    /** Whether the row shows its episode downloaded: the downloaded icon in green (failed is the same icon in red). */
    private fun shownDownloaded(row: View): Boolean {
        val icon = row.findViewById<ImageView>(R.id.ivCacheState)
        val green = PorterDuffColorFilter(row.context.getColor(R.color.slightly_desaturated_lime_green), PorterDuff.Mode.SRC_ATOP)
        return icon.visibility == View.VISIBLE && icon.colorFilter == green &&
            shadowOf(icon.drawable).createdFromResId == R.drawable.ic_single_episode_downloaded
    }

    @Test
    fun anEpisodeAddedToThePlaylistDownloadsAndItsRowShowsItDownloaded() {
        wifi()
        AppHost.loginByPhone("13700000011")
        val page = addToPlaylist("e1", "The Lighthouse Keeper")
        AppHost.waitFor("download landed") { download(media("e1"))?.state == Download.STATE_COMPLETED }
        assertEquals(44L + 8000 * 30, download(media("e1"))!!.bytesDownloaded)
        val row = playlistRow(page, "The Lighthouse Keeper")
        AppHost.waitFor("shown downloaded") { shownDownloaded(row) }
    }

    @Test
    fun deletingAnEpisodeFromThePlaylistDeletesItsDownload() {
        wifi()
        AppHost.loginByPhone("13700000012")
        val page = addToPlaylist("e2", "Static at Midnight")
        AppHost.waitFor("download landed") { download(media("e2"))?.state == Download.STATE_COMPLETED }
        playlistRow(page, "Static at Midnight")
        page.findViewById<View>(R.id.ivMultiChoice).performClick()
        AppHost.idle()
        playlistRow(page, "Static at Midnight").findViewById<View>(R.id.selectView).performClick()
        AppHost.idle()
        page.findViewById<View>(R.id.tvDelete).performClick()
        AppHost.waitFor("download deleted") { download(media("e2")) == null }
    }

    /** Opens the sheet of the row showing [title] and taps its entry [label]. */
    private fun tapInRowSheet(page: Activity, title: String, label: Int) {
        shownRow(page, title).findViewById<View>(R.id.ivMore).performClick()
        AppHost.idle()
        var entry = AppHost.dialog()!!.window!!.decorView.findText(page.getString(label))!!
        while (!entry.hasOnClickListeners()) entry = entry.parent as View
        entry.performClick()
    }

    /** With auto download off, a playlist row's sheet → Download downloads its episode, which stays in the playlist. */
    @Test
    fun aPlaylistRowsDownloadDownloadsItsEpisodeAndKeepsItQueued() {
        wifi()
        AppHost.loginByPhone("13700000014")
        autoDownloadOff()
        addToPlaylist("e2", "Static at Midnight")
        val page = addToPlaylist("e1", "The Lighthouse Keeper")
        playlistRow(page, "The Lighthouse Keeper")
        for ((eid, title) in listOf("e1" to "The Lighthouse Keeper", "e2" to "Static at Midnight")) {
            assertNull(download(media(eid)))
            tapInRowSheet(page, title, R.string.download)
            AppHost.waitFor("$eid downloaded") { download(media(eid))?.state == Download.STATE_COMPLETED }
            assertTrue(SelectionManager.getSelectedEpisodes().any { it.getEid() == eid })
            AppHost.waitFor("$title shown downloaded") { shownDownloaded(shownRow(page, title)) }
        }
    }

    /** A playlist row's sheet → Remove takes its episode out of the playlist and its row out of the list. */
    @Test
    fun aPlaylistRowsRemoveTakesItsEpisodeOutOfThePlaylist() {
        AppHost.loginByPhone("13700000015")
        addToPlaylist("e2", "Static at Midnight")
        val page = addToPlaylist("e1", "The Lighthouse Keeper")
        val list = playlistRow(page, "The Lighthouse Keeper").parent as RecyclerView
        for ((eid, title) in listOf("e1" to "The Lighthouse Keeper", "e2" to "Static at Midnight")) {
            tapInRowSheet(page, title, R.string.remove)
            AppHost.waitFor("$eid removed") {
                SelectionManager.getSelectedEpisodes().none { it.getEid() == eid } && list.findText(title) == null
            }
        }
    }

    /** A debug build (which shows a waiting download's mark) holds a download on mobile data; it shows pending, lands on Wi-Fi. */
    @Test
    fun wifiOnlyHoldsADownloadOnMobileDataAndLetsItLandOnWifi() {
        val app = RuntimeEnvironment.getApplication()
        app.applicationInfo.flags = app.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        AppHolder.init(app) // as a debuggable build starts
        mobile()
        AppHost.loginByPhone("13700000013")
        assertEquals(1, DownloadSettingPrefs.getMode()) // Wi-Fi only, as the app starts
        val page = addToPlaylist("e3", "Last Call")
        AppHost.waitFor("download queued") { download(media("e3")) != null }
        repeat(50) { Thread.sleep(10); AppHost.idle() }
        assertEquals(Download.STATE_QUEUED, download(media("e3"))!!.state)
        assertFalse(shownDownloaded(playlistRow(page, "Last Call")))
        // the row is found anew each time: the list may bind it to another view as it reloads
        AppHost.waitFor("shown pending") {
            val mark = shownRow(page, "Last Call").findViewById<ImageView>(R.id.ivCacheState)
            mark.visibility == View.VISIBLE && shadowOf(mark.drawable).createdFromResId == R.drawable.ic_single_episode_pending
        }
        wifi()
        AppHost.waitFor("download landed") { download(media("e3"))?.state == Download.STATE_COMPLETED }
        AppHost.waitFor("shown downloaded") { shownDownloaded(shownRow(page, "Last Call")) }
    }
}
