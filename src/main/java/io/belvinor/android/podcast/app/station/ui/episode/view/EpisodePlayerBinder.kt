/*
 * Binds an episode's playback controls into a station card through an EpisodeViewBinder set to
 * station mode, with the menu shown and the status hidden. It mirrors the play button state onto
 * the card's signal animation.
 */
package io.belvinor.android.podcast.app.station.ui.episode.view

import io.belvinor.android.podcast.app.binding.PlaylistStationBinding
import io.belvinor.android.podcast.app.player.control.PlayButtonState
import io.belvinor.android.podcast.app.playback.state.PlayerMode
import io.belvinor.android.podcast.app.episode.ui.presenter.EpisodeViewBinder
import io.belvinor.android.podcast.app.episode.holder.SimpleEpisodeHolder
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper

class EpisodePlayerBinder(binding: PlaylistStationBinding) {

    private val episodeVH = EpisodeStationVH()

    private val signalView = binding.signal
    private val playerPresenter = EpisodeViewBinder(
        SimpleEpisodeHolder(binding),
        episodeVH
    ) {
        actionListener = PlayerMode.STATION
        highlightListener = this@EpisodePlayerBinder::onCtrlStateChange
        showMenu = true
        // Clicks tag the content info with type RADIO.
        clickListener = {
            contentAddInfo {
                type = "RADIO"
            }
        }
        showStatus = false
    }

    /**
     * Only PLAY runs the animation; every other state pauses it and resets progress to 0, so the
     * next play starts from the beginning.
     */
    private fun onCtrlStateChange(state: PlayButtonState) {
        when (state) {
            PlayButtonState.PLAY -> signalView.playAnimation()
            else -> {
                signalView.pauseAnimation()
                signalView.progress = 0f
            }
        }
    }

    fun bind(wrapper: EpisodeWrapper) {
        playerPresenter.bindEpisode(wrapper)
    }
}
