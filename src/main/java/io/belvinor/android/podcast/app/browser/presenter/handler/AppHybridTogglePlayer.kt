/*
 * Lets a web page play or pause the shared episode player: the payload's status string selects
 * setPlayWhenReady(true) for "play" or false for "pause". Any other value, a missing status or an
 * unparseable payload changes nothing, and no reply is sent in any case.
 */
package io.belvinor.android.podcast.app.browser.presenter.handler

import androidx.annotation.Keep
import io.belvinor.android.podcast.app.player.PlayerManager
import io.belvinor.android.podcast.remote.gson.convertObject
import io.belvinor.android.webview.hybrid.HybridBridge
import io.belvinor.android.webview.hybrid.method.HybridAction
import io.belvinor.android.webview.hybrid.method.HybridMethod

class AppHybridTogglePlayer(
    host: HybridBridge
) : HybridMethod(host) {

    override fun handle(action: HybridAction) {
        action.payload.convertObject(P::class.java)
            ?.let {
                val control = PlayerManager.episodePlayer.callbacks
                when {
                    it.isPlay() -> {
                        control.setPlayWhenReady(true)
                    }
                    it.isPause() -> {
                        control.setPlayWhenReady(false)
                    }
                }
            }
    }

    @Keep
    class P(
        var status: String? = null
    ) {
        /**
         * Comparisons are exact and case-sensitive, so "Play" matches neither method.
         */
        fun isPlay() = status == "play"
        fun isPause() = status == "pause"
    }
}
