/*
 * Handles a web page request to add episodes to the playlist. The JSON payload is parsed into P
 * and the raw episodes are wrapped asynchronously. Each wrapper is then marked as added and turned
 * into add info, and the page gets a reply once SelectionManager has taken the batch. If the
 * payload cannot be parsed, nothing is done and no reply is sent.
 */
package io.belvinor.android.podcast.app.browser.presenter.handler

import androidx.annotation.Keep
import io.reactivex.Single
import io.belvinor.android.podcast.app.playlist.guide.PlaylistAddInfo
import io.belvinor.android.podcast.app.playlist.guide.toStationAddInfo
import io.belvinor.android.podcast.app.playlist.memory.manager.SelectionManager
import io.belvinor.android.podcast.model.convert.rx.wrapEpisodes
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.remote.gson.convertObject
import io.belvinor.android.podcast.remote.model.Episode
import io.belvinor.android.podcast.utils.hybridbridge.sendWithPayload
import io.belvinor.android.webview.hybrid.HybridBridge
import io.belvinor.android.webview.hybrid.method.HybridAction
import io.belvinor.android.webview.hybrid.method.HybridMethod

class AppHybridAddToPlaylist(host: HybridBridge) : HybridMethod(host) {

    override fun handle(action: HybridAction) {
        action.payload.convertObject(P::class.java)
            ?.run {
                Single.just(episodes).wrapEpisodes()
                    .doOnSuccess { addEpisodesToPlaylist(it, action) }
                    .subscribe()
            }
    }

    private fun addEpisodesToPlaylist(episodes: List<EpisodeWrapper>, action: HybridAction) {
        val playlistInfos = mutableListOf<PlaylistAddInfo>()
        for (ep in episodes) {
            ep.playlistAdded = true
            // Only non-null conversions are collected, so the batch can be shorter than the input
            // list.
            ep.toStationAddInfo()?.let(playlistInfos::add)
        }
        // The reply echoes the original action and is sent from SelectionManager's callback, so it
        // follows the add rather than the request.
        SelectionManager.addInfos(playlistInfos) { getHost().sendWithPayload(action) }
    }

    @Keep
    class P(
        var episodes: List<Episode> = emptyList()
    )
}
