package io.belvinor.android.podcast.app.jobs

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.start.AppHost
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The share jobs: the share sheet and its targets. */
@RunWith(RobolectricTestRunner::class)
class ShareJobsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            AppHost.startServer()
        }
    }

    private fun find(view: View, text: String): View? {
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
        return null
    }

    @Test
    fun podcastShareSheetCopiesTheLink() {
        AppHost.loginByPhone("13800000001")
        val page = AppHost.open("cosmos://page.cos/podcast/p1")!!
        Thread.sleep(500); AppHost.idle()
        page.findViewById<View>(R.id.ivShare).performClick()
        AppHost.idle()
        val copy = find(AppHost.dialog()!!.window!!.decorView, "Copy")!!
        var v: View = copy
        while (!v.isClickable && v.parent is View) v = v.parent as View
        v.performClick()
        AppHost.idle()
        val clip = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertTrue(clip.primaryClip?.getItemAt(0)?.text.toString().contains("p1"))
    }
}
