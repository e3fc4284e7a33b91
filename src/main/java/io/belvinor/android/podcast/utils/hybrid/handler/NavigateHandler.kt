/*
 * Reads a navigateTo target from the page's payload. It then closes the activity behind the host's
 * context and starts routing to that target from the same context.
 */
package io.belvinor.android.podcast.utils.hybrid.handler

import router.startRouter
import io.belvinor.android.podcast.remote.gson.convertObject
import io.belvinor.android.podcast.utils.view.activity.findActivity
import io.belvinor.android.webview.hybrid.method.HybridAction
import io.belvinor.android.webview.hybrid.method.HybridHost
import io.belvinor.android.webview.hybrid.method.HybridMethod

class NavigateHandler(host: HybridHost) : HybridMethod(host) {

    override fun handle(action: HybridAction) {
        val scheme = action.payload.convertObject(HybridPayloadScheme::class.java)
            ?.navigateTo
            ?: return
        scheme.apply {
            getHost().getContext().also {
                // finish runs before startRouter. If no activity is found, only the route is
                // started.
                it.findActivity()?.finish()
                it.startRouter(this)
            }
        }
    }
}
