/*
 * Turns scrolling of the given view on or off according to a boolean payload.
 */
package io.belvinor.android.podcast.utils.hybrid.handler

import android.view.View
import io.belvinor.android.podcast.remote.gson.convertObject
import io.belvinor.android.webview.hybrid.method.HybridAction
import io.belvinor.android.webview.hybrid.method.HybridHost
import io.belvinor.android.webview.hybrid.method.HybridMethod
import io.belvinor.android.widget.webview.NestedWebView

class DisableScrollHandler(host: HybridHost, private val view: View) : HybridMethod(host) {
    override fun handle(action: HybridAction) {
        // Only true asks the parent to stop intercepting touches; false just clears
        // disableScrolling on a NestedWebView, and other views get no flag change.
        action.payload.convertObject(Boolean::class.java)?.also { disable ->
            if (disable) {
                view.parent?.requestDisallowInterceptTouchEvent(true)
            }
            (view as? NestedWebView)?.disableScrolling = disable
        }
    }
}
