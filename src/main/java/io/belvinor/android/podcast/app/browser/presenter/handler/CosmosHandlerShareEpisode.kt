/*
 * Shares an episode that a web page asks for. The payload's eid drives a remote episode fetch.
 * Each fetched EpisodeWrapper is then handed to ShareDispatcher, together with a share payload
 * built for the host's activity.
 */
package io.belvinor.android.podcast.app.browser.presenter.handler

import androidx.annotation.Keep
import io.belvinor.android.podcast.app.sharing.ShareCallback
import io.belvinor.android.podcast.app.singleton.share.content.ShareBuilder
import io.belvinor.android.podcast.app.singleton.share.content.session
import io.belvinor.android.podcast.model.repository.episode.EpisodeObservable
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.remote.api.EpisodeRemote
import io.belvinor.android.podcast.remote.gson.fromJson
import io.belvinor.android.podcast.sso.ShareDispatcher
import io.belvinor.android.podcast.utils.view.activity.findFragmentActivity
import io.belvinor.android.webview.hybrid.method.HybridAction
import io.belvinor.android.webview.hybrid.method.HybridHost
import io.belvinor.android.webview.hybrid.method.HybridMethod

class CosmosHandlerShareEpisode(host: HybridHost) : HybridMethod(host) {

    @Keep
    private data class EidInfo(val eid: String)

    override fun handle(action: HybridAction) {
        action.payload.fromJson(EidInfo::class.java)?.let {
            EpisodeObservable
                .fetch(EpisodeRemote.fetchEpisode(it.eid))
                .doOnNext { shareEpisode(this, it) }
                .subscribe()
        }
    }

    private fun shareEpisode(handler: CosmosHandlerShareEpisode, wrapper: EpisodeWrapper) {
        // When the host context does not lead to a FragmentActivity, the share is skipped. The
        // activity that is found supplies the session for ShareBuilder and the ShareCallback.
        handler.host.context.findFragmentActivity()?.also {
            ShareDispatcher.share(
                activity = it,
                model = wrapper,
                payload = ShareBuilder(it.session())
                    .build(wrapper, callback = ShareCallback(it))
            )
        }
    }
}
