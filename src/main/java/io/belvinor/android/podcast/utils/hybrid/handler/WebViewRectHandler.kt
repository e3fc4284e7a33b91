/*
 * Replies to the page with the WebView's rect from getRelativeVisibleRect, passed through
 * convertRectToPx, or with an empty Rect(0, 0, 0, 0) while the view is tagged as not resumed.
 */
package io.belvinor.android.podcast.utils.hybrid.handler

import android.graphics.Rect
import android.webkit.WebView
import io.belvinor.android.podcast.utils.R
import io.belvinor.android.podcast.utils.hybridbridge.sendWithPayload
import io.belvinor.android.podcast.utils.view.convertRectToPx
import io.belvinor.android.podcast.utils.view.getRelativeVisibleRect
import io.belvinor.android.webview.hybrid.HybridBridge
import io.belvinor.android.webview.hybrid.method.HybridAction
import io.belvinor.android.webview.hybrid.method.HybridMethod

class WebViewRectHandler(
    host: HybridBridge,
    private val webView: WebView
) : HybridMethod(host) {

    private val tempRect = Rect()
    private val tempLocation = IntArray(2)

    override fun handle(action: HybridAction) {
        // 未被标记为暂停时回传 WebView 的可见区域，否则回传空区域
        val res = webView.takeIf {
            // Only an explicit false tag counts as paused; a missing (null) tag or any other value
            // still reports the real rect.
            it.getTag(R.id.utils_webview_resumed) != false
        }?.let { wv ->
            wv.getRelativeVisibleRect(tempRect, tempLocation).let { r ->
                r.convertRectToPx(wv.context)
            }
        } ?: Rect(0, 0, 0, 0)
        getHost().sendWithPayload(action, res)
    }
}
