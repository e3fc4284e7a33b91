/*
 * Lets a web page switch the status bar style of the activity behind the host by sending a JSON
 * payload with a type field.
 */
package io.belvinor.android.podcast.app.browser.presenter.handler

import androidx.annotation.Keep
import io.belvinor.android.podcast.remote.gson.fromJson
import io.belvinor.android.podcast.utils.immersive.StatusBarUtils
import io.belvinor.android.podcast.utils.view.activity.findActivity
import io.belvinor.android.webview.hybrid.method.HybridAction
import io.belvinor.android.webview.hybrid.method.HybridHost
import io.belvinor.android.webview.hybrid.method.HybridMethod

class CosmosStatusBarLight(host: HybridHost) : HybridMethod(host) {

    @Keep
    class P(var type: String?) {
        fun isDark() = type == "dark"
        fun isLight() = type == "light"
    }

    override fun handle(action: HybridAction) {
        action.payload.fromJson(P::class.java)
            ?.also { payload ->
                host.context.findActivity()?.let {
                    // "dark" maps to style 0 and "light" maps to style 1. Any other type,
                    // including null, or a missing activity leaves the status bar unchanged.
                    when {
                        payload.isDark() -> StatusBarUtils.setStyle(it, 0)
                        payload.isLight() -> StatusBarUtils.setStyle(it, 1)
                    }
                }
            }
    }
}
