/*
 * Keeps the collected state of one bound episode in sync with a listener and toggles it
 * optimistically. bindEpisode stores the episode and pushes its current state. performCollect
 * flips the state at once, asks collectEpisode to persist it, and reverts the listener if that
 * call reports an error.
 */
package io.belvinor.android.podcast.app.episode.ui.model

import com.ralrero.podcast.proto.PageName
import io.belvinor.android.podcast.app.i.a.a.collectEpisode
import io.belvinor.android.podcast.app.episode.ui.contract.EpisodeProgressSource
import io.belvinor.android.podcast.app.singleton.event.toPageNumbers
import io.belvinor.android.podcast.model.getEid
import io.belvinor.android.podcast.model.isCollected
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper

class EpisodeCollectController {

    private var episode: EpisodeWrapper? = null
    private var listener: ((Boolean) -> Unit)? = null

    fun setCollectListener(listener: (Boolean) -> Unit) {
        this.listener = listener
    }

    fun performCollect(
        pageNames: Pair<PageName, PageName>,
        hostPresenter: EpisodeProgressSource,
        callback: (Boolean) -> Unit
    ) {
        // Nothing happens when no episode is bound or the bound one has no eid.
        val episode = episode.takeIf { it?.getEid() != null } ?: return
        val collect = !episode.isCollected()
        // The listener hears the new state before the request, so the UI flips immediately: an
        // uncollected episode shows true now and goes back to false on error.
        notifyCollected(collect)
        collectEpisode(
            episode,
            hostPresenter,
            pageNames.toPageNumbers(),
            onError = { notifyCollected(!collect) },
            callback = callback
        )
    }

    fun bindEpisode(epiWrapper: EpisodeWrapper) {
        episode = epiWrapper
        val collected = epiWrapper.isCollected()
        notifyCollected(collected)
    }

    private fun notifyCollected(collected: Boolean) {
        listener?.invoke(collected)
    }
}
