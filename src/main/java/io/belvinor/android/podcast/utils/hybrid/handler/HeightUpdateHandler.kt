/*
 * Passes a height reported by the page to an (Int) -> Unit callback stored in the shared map under
 * this handler's class key.
 */
package io.belvinor.android.podcast.utils.hybrid.handler

import io.belvinor.android.podcast.remote.gson.convertObject
import io.belvinor.android.webview.hybrid.method.HybridAction
import io.belvinor.android.webview.hybrid.method.HybridHost
import io.belvinor.android.webview.hybrid.method.HybridMethod

class HeightUpdateHandler(
    host: HybridHost,
    private val param: Map<Class<*>, Any>
) : HybridMethod(host) {

    override fun handle(action: HybridAction) {
        // The height is narrowed with toInt before the call. A missing height or callback makes
        // this a no-op.
        action.payload.convertObject(HybridPayloadHeightUpdate::class.java)
            ?.height
            ?.let {
                (param[HeightUpdateHandler::class.java] as? (Int) -> Unit)
                    ?.invoke(it.toInt())
            }
    }
}
