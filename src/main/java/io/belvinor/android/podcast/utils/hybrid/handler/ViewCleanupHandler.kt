/*
 * Triggers haptic feedback on the supplied view for every action it receives. The action's
 * contents are not read and no reply is sent.
 */
package io.belvinor.android.podcast.utils.hybrid.handler

import android.view.View
import io.belvinor.android.podcast.utils.view.performHaptic
import io.belvinor.android.webview.hybrid.method.HybridAction
import io.belvinor.android.webview.hybrid.method.HybridHost
import io.belvinor.android.webview.hybrid.method.HybridMethod

class ViewCleanupHandler(
    private val view: View,
    host: HybridHost
) : HybridMethod(host) {

    override fun handle(action: HybridAction) {
        performHaptic(view)
    }
}
