package io.belvinor.android.podcast.app.jobs

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.browser.view.BrowserActivity
import io.belvinor.android.podcast.app.start.AppHost
import io.belvinor.android.webview.hybrid.HybridBridge
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import router.startRouter

/** The web jobs: the in-app browser and the page's JS bridge. */
@RunWith(RobolectricTestRunner::class)
class WebJobsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            AppHost.startServer()
        }
    }

    @Test
    fun browserLoadsTheLinkAndAnswersTheBridge() {
        AppHost.loginByPhone("13800000001")
        val url = AppHost.startServer() + "/images/p1.png"
        val page = AppHost.open("cosmos://page.cos/web?url=" + Uri.encode(url))
        assertTrue("${page?.javaClass}", page is BrowserActivity)
        val web = page!!.findViewById<WebView>(R.id.webView)
        val shadow = shadowOf(web)
        assertTrue(shadow.lastLoadedUrl.startsWith(url))
        val bridge = shadow.getJavascriptInterface("JikeHybrid") as HybridBridge
        bridge.nativeDispatch("""{"type":"rg_cos_get_user","payload":{},"callback":{"actionType":"got_user","context":"c1"}}""")
        AppHost.idle()
        assertTrue(shadow.lastEvaluatedJavascript.contains("""webDispatch({"type":"got_user","payload":{"uid":"u1""""))
    }

    /** The page's file input opens the system's picker; the picked file goes back to the page. */
    @Test
    fun fileChooserHandsThePickedFileToThePage() {
        AppHost.loginByPhone("13800000001")
        val page = AppHost.open("cosmos://page.cos/web?url=" + Uri.encode(AppHost.startServer() + "/h5/upload"))!!
        val web = page.findViewById<WebView>(R.id.webView)
        var chosen: Array<Uri>? = null
        val params = object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf("image/*")
            override fun isCaptureEnabled() = false
            override fun getTitle(): CharSequence? = null
            override fun getFilenameHint(): String? = null
            override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
        }
        assertTrue(shadowOf(web).webChromeClient!!.onShowFileChooser(web, { chosen = it }, params))
        val picker = shadowOf(page).nextStartedActivityForResult
        val picked = Uri.parse("content://media/external/images/media/7")
        shadowOf(page).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(picked))
        AppHost.idle()
        assertEquals(listOf(picked), chosen?.toList())
    }

    /** A page's search link: the engine the user picks searches the whole text, "C#" not "C". */
    @Test
    fun searchLinkSearchesTheWholeTextWithTheChosenEngine() {
        AppHost.loginByPhone("13800000001")
        val page = AppHost.open("cosmos://page.cos/web?url=" + Uri.encode(AppHost.startServer() + "/images/p1.png"))!!
        val engines = listOf<Pair<String, (Uri) -> String?>>("Search with Magi" to { it.getQueryParameter("q") }, "Search the encyclopedia" to { it.lastPathSegment })
        for ((engine, searched) in engines) {
            page.startRouter("cosmos://action.cos/basic/openSearchEngine?content=" + Uri.encode("C#"))
            AppHost.idle()
            val found = ArrayList<View>()
            AppHost.dialog()!!.window!!.decorView.findViewsWithText(found, engine, View.FIND_VIEWS_WITH_TEXT)
            var row = found.single()
            while (!row.isClickable) row = row.parent as View
            row.performClick()
            AppHost.idle()
            val search = shadowOf(page).nextStartedActivity
            assertEquals("$search", "C#", searched(search.data!!))
        }
    }

    @Test
    fun feedbackFromNetDiagnoseLoadsTheServersPage() {
        AppHost.loginByPhone("13800000001")
        val diagnose = AppHost.open("cosmos://page.cos/netInfoDiagnose")!!
        diagnose.findViewById<View>(R.id.tvFeedback).performClick()
        AppHost.idle()
        val page = AppHost.follow(diagnose)
        assertTrue("${page?.javaClass}", page is BrowserActivity)
        val url = shadowOf(page!!.findViewById<WebView>(R.id.webView)).lastLoadedUrl
        val http = java.net.URL(url).openConnection() as java.net.HttpURLConnection
        assertEquals(url, 200, http.responseCode)
        assertTrue(http.inputStream.reader().readText().contains("/main"))
    }
}
