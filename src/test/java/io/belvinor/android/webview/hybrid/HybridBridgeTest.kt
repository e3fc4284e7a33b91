package io.belvinor.android.webview.hybrid

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.graphics.Rect
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import io.belvinor.android.podcast.utils.hybrid.handler.HybridPayloadShowNoteParams
import io.belvinor.android.podcast.utils.hybrid.handler.ShowNoteHandler
import io.belvinor.android.podcast.utils.hybrid.handler.SuccessHandler
import io.belvinor.android.podcast.utils.view.getRelativeVisibleRect
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A page's call through the bridge reaches the handler registered for its method name, and only it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HybridBridgeTest {

    // Attached to a window as in the app's pages, so that the bridge's posts run.
    private val webView = WebView(RuntimeEnvironment.getApplication()).also {
        Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(it)
    }
    private val bridge = object : HybridBridge(webView) {
        override val hybridType = "JikeHybrid"
    }
    private var finished = 0

    private fun fromPage(json: String) {
        bridge.nativeDispatch(json)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun methodNameReachesItsHandlerWhichRepliesToThePageCallback() {
        val notes = HybridPayloadShowNoteParams(showNotes = "<p>notes</p>", eid = "e1")
        bridge.registerHandler("rg_cos_hybrid_show_notes", ShowNoteHandler(bridge, mapOf(ShowNoteHandler::class.java to notes)), "JikeHybrid")
        bridge.registerHandler("rg_cos_finish_user_guide", SuccessHandler(bridge) { finished++ }, "JikeHybrid")

        fromPage("""{"type":"rg_cos_hybrid_show_notes","payload":{},"callback":{"actionType":"cb_7","context":"c"}}""")

        val reply = shadowOf(webView).lastEvaluatedJavascript
        assertTrue(reply, reply.startsWith("javascript:window.JikeHybrid.webDispatch && window.JikeHybrid.webDispatch("))
        assertTrue(reply, reply.contains("\"type\":\"cb_7\"") && reply.contains("\"eid\":\"e1\"") && reply.contains("\"context\":\"c\""))
        assertEquals(0, finished)
    }

    /** The box the intersection handler sends a page, for a view in a dialog away from the screen's corner. */
    @Test
    fun visibleBoxOfAViewInADialogStartsAtTheViewsOwnCorner() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = View(activity) // a web view here measures nothing
        Dialog(activity).apply {
            setContentView(view, ViewGroup.LayoutParams(300, 300))
            window!!.attributes = window!!.attributes.apply { gravity = Gravity.TOP or Gravity.START; x = 100; y = 200 }
            show()
        }
        shadowOf(Looper.getMainLooper()).idle()
        val box = view.getRelativeVisibleRect(Rect(), IntArray(2))
        assertEquals(listOf(0, 0), listOf(box.left, box.top))
    }

    @Test
    fun unknownMethodOrOtherBridgeTypeGetsNoHandlerAndNoReply() {
        bridge.registerHandler("rg_cos_finish_user_guide", SuccessHandler(bridge) { finished++ }, "JikeHybrid")
        bridge.registerHandler("rg_other_bridge", SuccessHandler(bridge) { finished++ }, "JikeOpenHybrid")

        fromPage("""{"type":"rg_no_such_method","payload":{}}""")
        fromPage("""{"type":"rg_other_bridge","payload":{}}""")
        fromPage("not json")

        assertEquals(0, finished)
        assertNull(shadowOf(webView).lastEvaluatedJavascript)
        fromPage("""{"type":"rg_cos_finish_user_guide","payload":{}}""")
        assertEquals(1, finished)
    }
}
