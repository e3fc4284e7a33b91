/*
 * Switches the hosting activity's status bar between dark and light mode when a web page asks,
 * based on the type string in the action payload.
 */
package io.belvinor.android.podcast.utils.hybrid.handler

import androidx.annotation.Keep
import io.belvinor.android.podcast.remote.gson.convertObject
import io.belvinor.android.podcast.utils.immersive.setStatusBarMode
import io.belvinor.android.podcast.utils.view.activity.findActivity
import io.belvinor.android.webview.hybrid.HybridBridge
import io.belvinor.android.webview.hybrid.method.HybridAction
import io.belvinor.android.webview.hybrid.method.HybridMethod

class CosmosStatusBarLight(host: HybridBridge) : HybridMethod(host) {
    override fun handle(action: HybridAction) {
        // Nothing changes if the payload gives no P, the host context has no activity, or type
        // matches neither value.
        action.payload.convertObject(P::class.java)?.let { p ->
            getHost().getContext().findActivity()?.let {
                // status bar mode: 0 for dark, 1 for light
                when {
                    p.isDark() -> it.setStatusBarMode(0)
                    p.isLight() -> it.setStatusBarMode(1)
                }
            }
        }
    }


    @Keep
    class P(
        var type: String?
    ) {
        /**
         * Matching is exact and case-sensitive, so a null or "Dark" type is neither dark nor
         * light.
         */
        fun isDark() = type == "dark"
        fun isLight() = type == "light"
    }
}
