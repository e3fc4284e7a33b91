package io.belvinor.android.podcast.app.playlist.memory.api

import io.reactivex.Single
import io.belvinor.android.podcast.app.playlist.guide.PlaylistAddInfo
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper

internal interface PlaylistMemoryView {

    fun onInit()

    fun replaceItems(sender: Any?, wrappers: List<EpisodeWrapper>)
    fun addItems(infos: List<PlaylistAddInfo>, onPrefsUpdated: () -> Unit)

    fun checkEpisodeExists(eid: String): Single<Boolean>

    fun notifyRangeChanged(sender: Any?, start: Int, count: Int)
    fun updateSelection(sender: Any?, eids: Set<String>)
    fun clearSelection()
    fun scrollToTop()

    fun removeItem(sender: Any?, onRemoved: () -> Unit)


    /**
     * Unlike PlaylistMemoryActions.observeChanges, this returns nothing to hold on to.
     */
    fun subscribeChanges(
        consume: (change: PlaylistMemoryEpisChange) -> Unit
    )

    fun getEpisodes(): List<EpisodeWrapper>

    /**
     * The second value of the pair has the same Any? type as the sender argument, so it can be
     * passed to the next call.
     */
    val loadMoreAction: (sender: Any?) -> Single<Pair<List<EpisodeWrapper>, Any?>>

    fun wrapOnce(task: () -> Unit): () -> Unit
}
