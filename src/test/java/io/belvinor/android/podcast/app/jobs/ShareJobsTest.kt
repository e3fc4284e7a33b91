package io.belvinor.android.podcast.app.jobs

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.start.AppHost
import io.belvinor.android.webview.hybrid.HybridBridge
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.net.URL
import java.util.Base64

private fun find(view: View, text: String): View? {
    if (view is TextView && view.text.toString() == text) return view
    if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
    return null
}

/** As u1, opens podcast p1's page and taps [target] on its share sheet; returns the page. */
private fun shareP1(target: String): Activity {
    AppHost.loginByPhone("13800000001")
    val page = AppHost.open("cosmos://page.cos/podcast/p1")!!
    AppHost.waitShows(page, "Night Signals")
    page.findViewById<View>(R.id.ivShare).performClick()
    AppHost.idle()
    var v: View = find(AppHost.dialog()!!.window!!.decorView, target)!!
    while (!v.isClickable && v.parent is View) v = v.parent as View
    v.performClick()
    AppHost.idle()
    return page
}

/** The share jobs: the share sheet and its targets. */
@RunWith(RobolectricTestRunner::class)
class ShareJobsTest {

    @Test
    fun podcastShareSheetCopiesTheLink() {
        shareP1("Copy")
        val clip = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertTrue(clip.primaryClip?.getItemAt(0)?.text.toString().contains("p1"))
    }
}

/**
 * The image card under native graphics, as the card is a real PNG that the app decodes and codes
 * again when it saves it (a Robolectric sandbox of its own, with its own server).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShareCardJobsTest {

    /** The page draws the card from the podcast; the app saves it to the album and shares it. */
    @Test
    fun podcastImageCardIsSavedAndShared() {
        val page = shareP1("Image card")
        val card = AppHost.follow(page)!!
        val web = shadowOf(card.findViewById<WebView>(R.id.webView))
        assertTrue(web.lastLoadedUrl, web.lastLoadedUrl.endsWith("/hybrid-share-thumbnail"))
        // the card page's own calls over the bridge, as its script makes them
        val bridge = web.getJavascriptInterface("JikeHybrid") as HybridBridge
        fun call(type: String, payload: String, answer: String): String {
            bridge.nativeDispatch("""{"type":"$type","payload":$payload,"callback":{"actionType":"$answer","context":"c"}}""")
            AppHost.waitFor(answer) { web.lastEvaluatedJavascript?.contains("\"type\":\"$answer\"") == true }
            return web.lastEvaluatedJavascript
        }
        assertTrue(call("rg_cos_hybrid_share_thumbnail", "{}", "thumb").contains("\"pid\":\"p1\""))
        // the card the page drew, as a PNG
        val png = URL(System.getProperty("podcast.server") + "/images/p1.png").readBytes()
        val file = call("rg_transfer_binary_file", """{"file":"data:image/png;base64,${Base64.getEncoder().encodeToString(png)}"}""", "file")
        val fileId = Regex("\"fileId\":\"([^\"]+)\"").find(file)!!.groupValues[1]
        fun bytes(uri: Uri) = card.contentResolver.openInputStream(uri)!!.use { it.readBytes() }

        val album = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
        fun last() = card.contentResolver.query(album, arrayOf(MediaStore.Images.Media._ID), null, null, null)!!.use {
            if (it.moveToLast()) it.getLong(0) else null
        }
        val before = last()
        val saved = call("rg_save_file_to_camera_roll", """{"fileId":"$fileId"}""", "saved")
        assertFalse(saved, saved.contains("\"error\":true"))
        val inAlbum = bytes(Uri.withAppendedPath(album, last()!!.also { assertNotEquals(before, it) }.toString()))
        assertEquals(16, BitmapFactory.decodeByteArray(inAlbum, 0, inAlbum.size).width)

        bridge.nativeDispatch("""{"type":"rg_cos_share_direct","payload":{"type":"more","imageUrl":"$fileId"}}""")
        var chooser: Intent? = null
        AppHost.waitFor("share intent") { shadowOf(card).nextStartedActivity?.also { chooser = it } != null }
        val send = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertArrayEquals(png, bytes(send.getParcelableExtra(Intent.EXTRA_STREAM)!!))
    }
}
