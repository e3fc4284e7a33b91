/*
 * Couples a station playlist with the shared episode player, so that station episodes play
 * automatically while the player is in station mode. Each player mode change turns the episode
 * store on or off. The playlist's focused episode drives playback, and when there is no episode it
 * falls back to the current selection or stops. start reloads the playlist. destroy must be called
 * to remove the mode listener, the store subscription and the playlist.
 */
package io.belvinor.android.podcast.app.station.impl

import io.belvinor.android.podcast.app.playback.state.PlayerMode
import io.belvinor.android.podcast.app.player.PlayerManager
import io.belvinor.android.podcast.app.playlist.memory.manager.SelectionManager
import io.belvinor.android.podcast.app.station.presenter2.StationPresenter
import io.belvinor.android.podcast.app.station2.StationPlaylist
import io.belvinor.android.podcast.database.data.station.StationStore
import io.belvinor.android.podcast.model.mapper.EpisodeMapper
import io.belvinor.android.podcast.model.wrapper.model.StationEpisodeWrapper
import io.belvinor.android.podcast.remote.model.Episode
import io.belvinor.android.podcast.utils.time.toMillis
import io.reactivex.disposables.Disposable

class StationPresenterImpl : StationPresenter {

    private var subscription: Disposable? = null

    private val episodeStore = StationStore<Episode>(EpisodeMapper())

    /**
     * The first callback starts an episode only when the player is not yet in station mode, at the
     * episode's start position converted to milliseconds. The second callback reports whether the
     * player is outside station mode.
     */
    private val playbackQueue = StationPlaylist(episodeStore,
            {
                with(PlayerManager.episodePlayer) {
                    if (mode != PlayerMode.STATION) {
                        play(it.epiWrapper) {
                            this.playerMode = PlayerMode.STATION
                            this.initialPos = it.startPosition?.toMillis()
                            this.showPlayer = false
                        }
                    }
                }
            },
            { PlayerManager.episodePlayer.mode != PlayerMode.STATION }
    )

    /**
     * Holds the unregister function returned by the player. Each mode change re-subscribes the
     * store, active only for station mode.
     */
    private val removeListener = PlayerManager.episodePlayer.addModeChangeListener {
        subscribeEpisodes(it == PlayerMode.STATION)
    }

    init {
        // Returns early outside station mode, so a playlist change does not take over other
        // playback.
        playbackQueue.addWrapperListener addEpisodeListener@{
            val player = PlayerManager.episodePlayer
            if (player.mode != PlayerMode.STATION) {
                return@addEpisodeListener
            }

            val stationEpisode = it
            if (stationEpisode != null) {
                val episodeWrapper = stationEpisode.epiWrapper

                // Skips replaying an episode that already plays in station mode, which would
                // restart it.
                if (!player.isPlayingInMode(episodeWrapper, PlayerMode.STATION)) {
                    player.play(episodeWrapper) {
                        this.showPlayer = false
                        this.playerMode = PlayerMode.STATION
                        this.initialPos = stationEpisode.startPosition?.toMillis()
                    }
                }
            }

            // No station episode: fall back to the selected episode, or stop playback
            if (it == null) {
                val epi = SelectionManager.getCurrentEpisode()
                if (epi != null) {
                    player.playEpisode(epi)
                } else {
                    player.stop()
                }
            }
        }
    }

    private fun disposeSubscription() {
        subscription?.also {
            if (!it.isDisposed) it.dispose()
            subscription = null
        }
    }

    private fun subscribeEpisodes(station: Boolean) {
        // Disposing first keeps at most one store subscription alive.
        disposeSubscription()
        subscription = episodeStore.setActive(station).subscribe()
    }

    override fun start() {
        playbackQueue.reload()
    }

    override fun destroy() {
        removeListener()
        disposeSubscription()
        playbackQueue.release()
    }

    override fun getCurrentIndex(): Int =
        playbackQueue.focusIndex

    override fun pause() {
        playbackQueue.resetDayOfYear()
    }

    override fun getEpisode(index: Int): StationEpisodeWrapper? = playbackQueue.getWrapperAt(index)

    override fun isPlaying(): Boolean =
        playbackQueue.isSettled

    override fun getPrevEpisode(): StationEpisodeWrapper? =
        playbackQueue.previous()

    override fun getNextEpisode(): StationEpisodeWrapper? =
        playbackQueue.next()

    override fun addContentListener(listener: (List<StationEpisodeWrapper>) -> Unit): () -> Unit = playbackQueue.addListListener(listener)

    /**
     * The playlist may report null, and listeners registered here only receive non-null episodes.
     */
    override fun addEpisodeListener(listener: (StationEpisodeWrapper) -> Unit): () -> Unit = playbackQueue.addWrapperListener { it?.let(listener) }

}
