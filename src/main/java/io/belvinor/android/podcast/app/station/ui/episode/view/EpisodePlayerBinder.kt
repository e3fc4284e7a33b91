package io.belvinor.android.podcast.app.station.ui.episode.view

import io.belvinor.android.podcast.app.binding.PlaylistStationBinding
import io.belvinor.android.podcast.app.player.service.presenter.PlayerControlState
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
        // Actions from this card run in station mode.
        setActionListener(PlayerMode.STATION)
        setStateListener(this@EpisodePlayerBinder::onCtrlStateChange)
        setShowMenu(true)
        // Every tracked event from this card has content type RADIO added.
        setEventAction {
            it.contentAddInfo {
                type = "RADIO"
            }
        }
        setShowStatus(false)
    }

    /**
     * Any state other than PLAY resets the signal view's progress to 0.
     */
    private fun onCtrlStateChange(state: PlayerControlState) {
        when (state) {
            PlayerControlState.PLAY -> signalView.t()
            else -> {
                signalView.j()
                signalView.progress = 0f
            }
        }
    }

    /**
     * Only the shared binder is updated here; tracking is handled by EpisodePlayerPresenter.
     */
    fun bind(wrapper: EpisodeWrapper) {
        playerPresenter.bindEpisode(wrapper)
    }
}
