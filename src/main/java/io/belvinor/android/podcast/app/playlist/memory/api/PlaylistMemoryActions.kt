/*
 * Operations on an in-memory playlist. They replace and add episodes, update selection, notify
 * changed ranges, clear everything, check whether an episode id exists and page in more items.
 * Listeners for the current episode, the whole list, single changes and plain notifications are
 * registered through add methods.
 */
package io.belvinor.android.podcast.app.playlist.memory.api

import io.reactivex.Single
import io.belvinor.android.podcast.app.playlist.guide.PlaylistAddInfo
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper

internal interface PlaylistMemoryActions {
    fun onInit()

    fun replaceItems(sender: Any?, wrappers: List<EpisodeWrapper>)
    fun addInfos(infos: List<PlaylistAddInfo>, callback: () -> Unit)

    fun checkEpisodeExists(eid: String): Single<Boolean>

    fun notifyRangeChanged(sender: Any, start: Int, end: Int)
    fun updateSelection(sender: Any?, eids: Set<String>)
    fun clearSelection()
    fun scrollToTop()

    fun clearAll(sender: Any, successCallback: () -> Unit)

    /**
     * Each add method returns a () -> Unit that removes the listener.
     */
    fun addChangeListener(listener: (EpisodeWrapper?) -> Unit): () -> Unit
    fun getCurrentEpisode(): EpisodeWrapper?

    fun addListListener(listener: (List<EpisodeWrapper>) -> Unit): () -> Unit
    /**
     * Called with a sender and yields one page of wrappers, paired with a second value of type
     * Any?.
     */
    val loadMoreAction: (sender: Any?) -> Single<Pair<List<EpisodeWrapper>, Any?>>

    fun addEpisodeListener(listener: (PlaylistMemoryEpisChange) -> Unit): () -> Unit

    fun getEpisodes(): List<EpisodeWrapper>

    fun addListener(listener: () -> Unit): () -> Unit
}
