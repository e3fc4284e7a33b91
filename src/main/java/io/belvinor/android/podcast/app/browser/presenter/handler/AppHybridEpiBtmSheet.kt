/*
 * Lets a web page open the native episode options sheet. The payload's episode is wrapped
 * asynchronously and the sheet is shown over the given WebView. The sheet's callback then replies
 * to the page with the episode the wrapper holds. An unparseable payload is dropped without a
 * reply.
 */
package io.belvinor.android.podcast.app.browser.presenter.handler

import android.webkit.WebView
import androidx.annotation.Keep
import io.reactivex.Single
import io.belvinor.android.podcast.app.episode.action.showEpisodeMore
import io.belvinor.android.podcast.model.convert.rx.wrapEpisode
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.remote.gson.convertObject
import io.belvinor.android.podcast.remote.model.Episode
import io.belvinor.android.podcast.utils.hybridbridge.sendWithPayload
import io.belvinor.android.webview.hybrid.HybridBridge
import io.belvinor.android.webview.hybrid.method.HybridAction
import io.belvinor.android.webview.hybrid.method.HybridMethod

class AppHybridEpiBtmSheet(
    private val webView: WebView,
    host: HybridBridge
) : HybridMethod(host) {

    override fun handle(action: HybridAction) {
        action.payload.convertObject(P::class.java)
            ?.run {
                Single.just(episode).wrapEpisode()
                    .doOnSuccess { showEpisodeSheet(it, action) }
                    .subscribe()
            }
    }

    private fun showEpisodeSheet(wrapper: EpisodeWrapper, action: HybridAction) {
        webView.showEpisodeMore(wrapper, true) {
            // The reply carries a new P built from wrapper.raw rather than the incoming payload,
            // so the page receives the episode in the same P shape it sent.
            getHost().sendWithPayload(action, P(wrapper.raw))
        }
    }

    /**
     * Kept from shrinking so Gson can map the episode key by field name in both directions.
     */
    @Keep
    class P(
        var episode: Episode
    )
}
