package io.belvinor.android.podcast.app.jobs

import android.app.Activity
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import app.podcast.cosmos.R
import com.sina.weibo.sdk.api.WeiboMultiMessage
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
import org.robolectric.shadows.ShadowToast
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
    return share(page, target)
}

/** Taps [target] on the share sheet of [page]; returns the page. */
private fun share(page: Activity, target: String): Activity {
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

    /**
     * Weibo from the share sheets of episode e1 and podcast p1: without the Weibo app the sheet
     * says it is not installed; with it, the message (text with the title and link, and the
     * picture) goes through the SDK's page to Weibo's composer, and Weibo's answer comes back
     * (native graphics: the SDK decodes the picture to tell its type).
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun weiboShareSaysWhenWeiboIsMissingAndHandsTheMessageToWeibo() {
        AppHost.loginByPhone("13800000001")
        val episode = AppHost.open("cosmos://page.cos/shownotes/e1")!!
        AppHost.waitShows(episode, "The Lighthouse Keeper")
        val podcast = AppHost.open("cosmos://page.cos/podcast/p1")!!
        AppHost.waitShows(podcast, "Night Signals")
        val pages = listOf(Triple(episode, "The Lighthouse Keeper", "episode/e1"), Triple(podcast, "Night Signals", "podcast/p1"))
        for ((page) in pages) {
            ShadowToast.reset()
            share(page, "Weibo")
            AppHost.waitFor("not installed") { ShadowToast.getTextOfLatestToast() == "未安装微博" }
        }
        // the Weibo app: its sign-on service and its composer
        val app = RuntimeEnvironment.getApplication()
        val pm = shadowOf(app.packageManager)
        pm.installPackage(PackageInfo().apply { packageName = "com.sina.weibo"; applicationInfo = ApplicationInfo().apply { packageName = "com.sina.weibo" } })
        val sso = ComponentName("com.sina.weibo", "com.sina.weibo.SsoService")
        pm.addServiceIfNotPresent(sso)
        pm.addIntentFilterForService(sso, IntentFilter("com.sina.weibo.action.sdkidentity").apply { addCategory(Intent.CATEGORY_DEFAULT) })
        val composer = ComponentName("com.sina.weibo", "com.sina.weibo.ComposerActivity")
        pm.addActivityIfNotPresent(composer)
        pm.addIntentFilterForActivity(composer, IntentFilter("com.sina.weibo.sdk.action.ACTION_WEIBO_ACTIVITY").apply { addCategory(Intent.CATEGORY_DEFAULT) })
        for ((page, title, link) in pages) {
            share(page, "Weibo")
            // the pages the app starts on the way, until one starts Weibo's composer
            val chain = mutableListOf<Pair<Activity, Intent>>()
            var top = page
            AppHost.waitFor("hand-off to Weibo") {
                val next = shadowOf(top).nextStartedActivity
                if (next != null) chain += top to next
                if (next != null && next.action == null) top = AppHost.launch(next)
                next?.action == "com.sina.weibo.sdk.action.ACTION_WEIBO_ACTIVITY"
            }
            assertEquals("WeiboShareActivity", chain.first().second.component!!.shortClassName.substringAfterLast('.'))
            val handOff = chain.last().second
            assertEquals("com.sina.weibo", app.packageManager.resolveActivity(handOff, 0)!!.activityInfo.packageName)
            val message = WeiboMultiMessage().apply { readFromBundle(handOff.extras!!) }
            assertTrue(message.textObject.text, message.textObject.text.contains(title) && message.textObject.text.contains(link))
            assertTrue(message.textObject.text, message.textObject.text.endsWith("）")) // the via note's bracket is closed
            val picture = app.contentResolver.openInputStream(message.multiImageObject.imageList.single())!!.use { it.readBytes() }
            assertEquals(16, BitmapFactory.decodeByteArray(picture, 0, picture.size).width) // the server's cover
            // Weibo's answer: posted; it goes back along the chain
            val answer = Intent().putExtra("_weibo_resp_errcode", 0).putExtra("share_back_flag", handOff.getStringExtra("share_back_flag"))
            for ((from, intent) in chain.drop(1).reversed()) {
                val result = if (intent === handOff) Activity.RESULT_OK to answer else shadowOf(top).resultCode to shadowOf(top).resultIntent
                shadowOf(from).receiveResult(intent, result.first, result.second)
                AppHost.waitFor("answer back") { from.isFinishing }
                top = from
            }
        }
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
