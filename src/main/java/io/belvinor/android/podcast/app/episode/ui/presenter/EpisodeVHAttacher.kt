/*
 * Decides whether an episode row counts as attached. Its view must be attached, its episode must
 * be the one playing, and requestPlayerMode must accept the current mode. Listeners on
 * PlayerManager.episodePlayer keep cached copies of the playing id and mode in step, but only
 * while the view is attached. Subclasses hear only changes of the combined result, through
 * onAttachChanged.
 */
package io.belvinor.android.podcast.app.episode.ui.presenter

import androidx.annotation.MainThread
import io.belvinor.android.podcast.app.player.PlayerManager
import io.belvinor.android.podcast.app.playback.state.PlayerMode
import io.belvinor.android.podcast.model.getEid
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.utils.log.Logger2

/**
 * 监听当前播放的单集与播放模式，判断条目是否处于 attach 状态
 */
abstract class EpisodeVHAttacher(
        var requestPlayerMode: PlayerMode = PlayerMode.NORMAL
) {

    private var episode: EpisodeWrapper? = null
    private var viewAttached: Boolean = false
    private var attached: Boolean = false
    private var playerMode: PlayerMode? = null
    private var playingId: String? = null

    protected abstract fun onAttachChanged(attach: Boolean)

    private var cancelPlayingListener: (() -> Unit)? = null
    private var cancelPlayerModeListener: (() -> Unit)? = null

    private fun refreshAttachState() {
        val attach = viewAttached && playingId == episode?.getEid()
                && requestPlayerMode.accepts(playerMode)
        Logger2.verbose(
                "EpisodeVHAttacher@${hashCode()} shouldAttach $attach " +
                        "viewAttached $viewAttached myEpi ${episode?.getEid()} " +
                        "playing $playingId playerMode $playerMode needPlayerMode $requestPlayerMode"
        )
        // onAttachChanged fires only when the combined result flips, so repeated refreshes with
        // the same outcome are silent.
        if (attached != attach) {
            attached = attach
            onAttachChanged(attach)
        }
    }

    /**
     * Registered with addEpisodeListener. It re-reads the playing id from the player and ignores
     * the episode passed in.
     */
    private val playerModeCallback: (EpisodeWrapper) -> Unit = {
        syncPlaying()
    }

    /**
     * Registered with addPlayerModeListener. It re-reads the mode from the player and ignores the
     * argument.
     */
    private val playingCallback: (PlayerMode) -> Unit = {
        syncPlayerMode()
    }

    private fun syncPlayerMode() {
        val mode = PlayerManager.episodePlayer.playerMode
        if (playerMode != mode) {
            playerMode = mode
            refreshAttachState()
        }
    }

    private fun syncPlaying() {
        val id = PlayerManager.episodePlayer.playingId
        if (playingId != id) {
            playingId = id
            refreshAttachState()
        }
    }

    @MainThread
    fun setViewAttached(attach: Boolean) {
        // This guard keeps the listeners from being registered twice on repeated attach calls.
        if (viewAttached != attach) {
            viewAttached = attach
            refreshAttachState()

            val player = PlayerManager.episodePlayer
            if (attach) {
                // The cached id and mode are synced before listening starts, because they may be
                // stale from before the view detached.
                syncPlaying()
                syncPlayerMode()
                cancelPlayerModeListener = player.addPlayerModeListener(playingCallback)
                cancelPlayingListener = player.addEpisodeListener(playerModeCallback)
            } else {
                // On detach, the refresh above has already turned the state false. Removing both
                // listeners stops updates while the view stays detached.
                cancelPlayerModeListener?.invoke()
                cancelPlayerModeListener = null
                cancelPlayingListener?.invoke()
                cancelPlayingListener = null
            }
        }
    }

    @MainThread
    fun setEpisode(epiWrapper: EpisodeWrapper) {
        // The comparison uses equals, so rebinding an equal episode causes no refresh.
        if (episode != epiWrapper) {
            episode = epiWrapper
            refreshAttachState()
        }
    }
}
