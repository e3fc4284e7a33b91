/*
 * Runs the successCallback given at construction whenever an action arrives. It ignores the
 * action's payload and callback and sends nothing back.
 */
package io.belvinor.android.podcast.utils.hybrid.handler

import io.belvinor.android.webview.hybrid.method.HybridAction
import io.belvinor.android.webview.hybrid.method.HybridHost
import io.belvinor.android.webview.hybrid.method.HybridMethod

class SuccessHandler(
    host: HybridHost,
    private val successCallback: () -> Unit
) : HybridMethod(host) {

    override fun handle(action: HybridAction) {
        successCallback.invoke()
    }
}
