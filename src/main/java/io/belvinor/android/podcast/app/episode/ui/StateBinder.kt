package io.belvinor.android.podcast.app.episode.ui

import io.belvinor.android.podcast.app.episode.ui.contract.EpisodeHighlightView
import io.belvinor.android.podcast.app.episode.ui.contract.EpisodeStatusView

class StateBinder {

    /**
     * Marks an episode as added to the playlist the first time it is reported
     * and refreshes the state icon.
     */
    fun bindStatePresenter(
        presenter: EpisodeHighlightView,
        statePresenter: EpisodeStatusView
    ) {
        presenter.addListener { epiWrapper ->
            if (epiWrapper.playlistAdded.not()) {
                epiWrapper.playlistAdded = true
                statePresenter.refreshIcon()
            }
        }
    }
}
