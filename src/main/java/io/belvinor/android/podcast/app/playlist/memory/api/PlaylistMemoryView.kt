/*
 * Mirrors most of PlaylistMemoryActions for the view side. It replaces and adds episodes, checks
 * existence by id, updates selection, notifies ranges, clears everything and pages in more items.
 */
package io.belvinor.android.podcast.app.playlist.memory.api

import io.reactivex.Single
import io.belvinor.android.podcast.app.playlist.guide.PlaylistAddInfo
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper

internal interface PlaylistMemoryView {

    fun onInit()

    fun replaceItems(sender: Any?, epiWrappers: List<EpisodeWrapper>)
    fun addInfos(infos: List<PlaylistAddInfo>, callback: () -> Unit)

    fun checkEpisodeExists(eid: String): Single<Boolean>

    fun notifyRangeChanged(sender: Any, from: Int, to: Int)
    fun updateSelection(sender: Any?, eids: Set<String>)
    fun clearSelection()
    fun scrollToTop()

    fun clearAll(sender: Any, successCallback: () -> Unit)

    /**
     * Takes a single change listener and returns no remover, unlike addEpisodeListener in
     * PlaylistMemoryActions.
     */
    fun setListener(listener: (PlaylistMemoryEpisChange) -> Unit)

    fun getEpisodes(): List<EpisodeWrapper>

    val loadMoreAction: (Any?) -> Single<Pair<List<EpisodeWrapper>, Any?>>

    fun addListener(listener: () -> Unit): () -> Unit
}
