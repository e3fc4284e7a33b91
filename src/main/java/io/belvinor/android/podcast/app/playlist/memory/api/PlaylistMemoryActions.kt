package io.belvinor.android.podcast.app.playlist.memory.api

import io.reactivex.Single
import io.belvinor.android.podcast.app.playlist.guide.PlaylistAddInfo
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper

/**
 * Shares most members with PlaylistMemoryView and adds currentEpisode and the observe calls.
 */
internal interface PlaylistMemoryActions {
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
     * The consumer may get null, matching the nullable currentEpisode. observeCurrentEpisode,
     * observeEpisodes and observeChanges each return a () -> Unit.
     */
    fun observeCurrentEpisode(consume: (EpisodeWrapper?) -> Unit): () -> Unit
    val currentEpisode: EpisodeWrapper?

    fun observeEpisodes(consume: (List<EpisodeWrapper>) -> Unit): () -> Unit
    val loadMoreAction: (sender: Any?) -> Single<Pair<List<EpisodeWrapper>, Any?>>


    fun observeChanges(
        consume: (change: PlaylistMemoryEpisChange) -> Unit
    ): () -> Unit

    fun getEpisodes(): List<EpisodeWrapper>

    fun wrapOnce(task: () -> Unit): () -> Unit
}
