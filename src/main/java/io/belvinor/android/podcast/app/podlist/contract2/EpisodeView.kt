/*
 * Declares an episode list contract that joins episode progress and playlist loading with page,
 * filter, refresh and loading hooks.
 */
package io.belvinor.android.podcast.app.podlist.contract2

import io.reactivex.subjects.PublishSubject
import io.belvinor.android.podcast.app.episode.ui.contract.EpisodeProgressSource
import io.belvinor.android.podcast.app.playlist.memory.api.PlaylistLoadView
import io.belvinor.android.podcast.app.podcast.detail.contract.PodcastListenerSource

interface EpisodeView : EpisodeProgressSource, PlaylistLoadView {

    /**
     * A PublishSubject delivers only the ids emitted after a subscriber attaches, and earlier ids
     * are not replayed.
     */
    val pidSubject: PublishSubject<Int>

    fun setPageListener(listener: (Int) -> Unit)

    fun setFilterLabels(labels: List<String>)

    fun bindEpisodeModel(viewModel: PodcastListenerSource)

    fun showEmpty()

    fun runWhenReady(task: () -> Unit): Boolean

    fun setRefreshEnabled(enabled: Boolean)

    fun setLoading(loading: Boolean)
}
