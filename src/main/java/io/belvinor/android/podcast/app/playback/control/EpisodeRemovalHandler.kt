/*
 * Asks the server whether an episode has been removed and, only when the answer is true, cleans it
 * up locally. The cleanup shows a toast, drops the id from SelectionManager, removes the
 * downloaded playback source and records an auto-delete with the reason "invalid_episode". The
 * cleanup runs inside the success callback of the asynchronous check, so it happens after
 * confirmRemoval returns or during it, depending on how the check emits.
 */
package io.belvinor.android.podcast.app.playback.control

import app.podcast.cosmos.R
import network.service.ServiceLocator
import io.belvinor.android.podcast.app.cache.trackAutoDelete
import io.belvinor.android.podcast.app.playlist.memory.manager.SelectionManager
import io.belvinor.android.podcast.app.singleton.state.AppHolder
import io.belvinor.android.podcast.model.eid
import io.belvinor.android.podcast.model.playbackSource
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.remote.api.EpisodeRemote
import io.belvinor.android.podcast.utils.format.ToastUtils

object EpisodeRemovalHandler {

    fun confirmRemoval(episodeWrapper: EpisodeWrapper) {
        val eid = episodeWrapper.eid

        // A wrapper without an id is ignored and no request is made.
        eid?.let { episodeId ->
            EpisodeRemote.checkRemoved(episodeId)
                .doOnSuccess { onConfirm(episodeWrapper, it) }
                .subscribe()
        }
    }

    private fun onConfirm(
        episodeWrapper: EpisodeWrapper,
        confirmed: Boolean,
    ) {
        if (confirmed) removeEpisode(episodeWrapper)
    }

    private fun removeEpisode(wrapper: EpisodeWrapper) {
        ToastUtils.showToast(
            AppHolder.app,

            R.string.episode_removed
        )
        // The selection update and the download removal are independent: a wrapper with an id but
        // no playback source only loses its selection entry.
        wrapper.eid?.run {
            SelectionManager.removeEids(sender = null, eids = setOf(this))
        }
        wrapper.playbackSource?.let { source ->
            ServiceLocator.downloader.remove(source)
            // Recorded only when a playback source exists, after the downloader's remove call.
            trackAutoDelete(wrapper, "invalid_episode")
        }
    }
}
