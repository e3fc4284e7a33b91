package io.belvinor.android.podcast.app.jobs

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.download.setting.data.DownloadSettingPrefs
import io.belvinor.android.podcast.app.setting.downloadsetting.view.DownloadSettingActivity
import io.belvinor.android.podcast.app.start.AppHost
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The download jobs, from the app's start against the replacement server. */
@RunWith(RobolectricTestRunner::class)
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

    @Test
    fun downloadSettingsTurningAutoDownloadOffIsSavedAndShown() {
        AppHost.loginByPhone("13800000001")
        val app = RuntimeEnvironment.getApplication()
        val page = AppHost.launch(Intent(app, DownloadSettingActivity::class.java))
        val itemsLayout = page.findViewById<ViewGroup>(R.id.layItems)
        itemsLayout.getChildAt(0).performClick()
        AppHost.idle()
        val choice = AppHost.dialog()!!.window!!.decorView.findText(app.getString(R.string.auto_download_mode_disable))!!
        (choice.parent as View).performClick()
        AppHost.idle()
        assertEquals(0, DownloadSettingPrefs.getMode())
        val shown = itemsLayout.getChildAt(0).findViewById<TextView>(R.id.tvValue)
        AppHost.waitFor("mode shown") { shown.text.toString() == app.getString(R.string.auto_download_mode_disable) }
        // with auto download off, the download space item is hidden
        assertEquals(View.GONE, itemsLayout.getChildAt(1).visibility)
    }
}
