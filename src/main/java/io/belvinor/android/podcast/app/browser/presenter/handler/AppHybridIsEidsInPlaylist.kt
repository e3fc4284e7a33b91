/*
 * Answers a web page's question of which episode ids are in the local playlist. The payload's eids
 * go to PlaylistCache.checkEids, and the resulting list of booleans is returned in Result. A parse
 * failure, an empty id list or a lookup error sends an error reply instead.
 */
package io.belvinor.android.podcast.app.browser.presenter.handler

import androidx.annotation.Keep
import io.belvinor.android.podcast.database.episode.PlaylistCache
import io.belvinor.android.podcast.model.mapper.EpisodeMapper
import io.belvinor.android.podcast.remote.gson.convertObject
import io.belvinor.android.podcast.remote.model.Episode
import io.belvinor.android.podcast.utils.hybridbridge.sendError
import io.belvinor.android.podcast.utils.hybridbridge.sendWithPayload
import io.belvinor.android.webview.hybrid.method.HybridAction
import io.belvinor.android.webview.hybrid.method.HybridHost
import io.belvinor.android.webview.hybrid.method.HybridMethod

class AppHybridIsEidsInPlaylist(host: HybridHost) : HybridMethod(host) {

    /**
     * Created lazily on the first lookup and then reused for every later request on this handler.
     */
    private val dao: PlaylistCache<Episode> by lazy {
        PlaylistCache(EpisodeMapper())
    }

    override fun handle(action: HybridAction) {
        action.payload.convertObject(P::class.java)
            ?.let {
                // An empty list becomes null here, which makes the inner let and so the outer let
                // return null and fall through to the error reply below; for example {"eids":[]}
                // is answered with an error, not an empty Result.
                val eids = it.eids.takeIf { list -> list.isNotEmpty() }
                eids?.let {
                    dao.checkEids(eids)
                        .doOnSuccess { list -> replyInPlaylistResult(action, list) }
                        .doOnError { err -> replyError(action, err) }
                        .subscribe()
                }
            } ?: getHost().sendError(action)
    }

    private fun replyInPlaylistResult(action: HybridAction, inLists: List<Boolean>) {
        // The booleans are sent as checkEids returns them, under the status key of Result.
        getHost().sendWithPayload(action, Result(inLists))
    }

    private fun replyError(action: HybridAction, err: Throwable) {
        getHost().sendError(action)
    }

    @Keep
    class P(
        var eids: List<String> = emptyList()
    )

    @Keep
    class Result(
        val status: List<Boolean>
    )
}
