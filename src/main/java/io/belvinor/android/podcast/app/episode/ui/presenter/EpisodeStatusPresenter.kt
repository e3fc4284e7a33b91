/*
 * Chooses the status icon for the bound episode and sends it to the color view; binding stores the
 * episode and refreshes at once.
 */
package io.belvinor.android.podcast.app.episode.ui.presenter

import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.episode.ui.contract.EpisodeColorView
import io.belvinor.android.podcast.app.episode.ui.contract.EpisodeStatusView
import io.belvinor.android.podcast.model.isFinished
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper

class EpisodeStatusPresenter(private val view: EpisodeColorView) : EpisodeStatusView {
    private var episode: EpisodeWrapper? = null

    /**
     * Does nothing until an episode is bound.
     */
    override fun refreshIcon() {
        episode?.let {
            // The finished state takes precedence, so a finished episode that is also in the
            // playlist shows the finished icon; an episode that is neither gets null.
            val icon = when {
                it.isFinished -> R.drawable.ic_single_episode_finished
                it.playlistAdded -> R.drawable.ic_single_episode_in_playlist
                else -> null
            }
            view.setIcon(icon)
        }
    }

    override fun bindEpisode(episode: EpisodeWrapper) {
        this.episode = episode
        refreshIcon()
    }
}
