package io.belvinor.android.podcast.utils.hybrid.handler

import app.base.core.router.startRouter
import io.belvinor.android.podcast.remote.gson.convertObject
import io.belvinor.android.podcast.utils.view.activity.findActivity
import io.belvinor.android.webview.hybrid.method.HybridAction
import io.belvinor.android.webview.hybrid.method.HybridHost
import io.belvinor.android.webview.hybrid.method.HybridMethod

class NavigateHandler(host: HybridHost) : HybridMethod(host) {

    override fun handle(action: HybridAction) {
        val scheme = convertObject(action.payload, HybridPayloadScheme::class.java)
            ?.navigateTo
            ?: return
        scheme.apply {
            host.context.also {
                it.findActivity()?.finish()
                it.startRouter(this)
            }
        }
    }
}
