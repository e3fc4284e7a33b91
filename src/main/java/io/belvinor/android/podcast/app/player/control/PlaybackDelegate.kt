/*
 * Adapts a PlayerControl to the PlayerCallbacks contract by forwarding most calls unchanged, while
 * seeks, initial positions, reported positions and progress events pass through PositionMapper to
 * convert between trial-clip and full-media coordinates. Play and pause requests from both entry
 * points go through handle, which keeps the last PlayPauseParam it applied so registerListener can
 * hand it to listeners with each play-when-ready change. A ProgressTracker built on the same
 * controller is exposed as playerStore.
 */
package io.belvinor.android.podcast.app.player.control

import io.belvinor.android.podcast.app.player.PlayerManager
import io.belvinor.android.podcast.app.player.episode.PlayPauseParam
import io.belvinor.android.podcast.app.playback.state.PlayerCallbacks
import io.belvinor.android.podcast.model.isTrialNearEnd
import io.belvinor.android.podcast.player.contract.PlayerControl
import io.belvinor.android.podcast.player.contract.PlayerLoudness
import io.belvinor.android.podcast.player.contract.PlayerPosition
import io.belvinor.android.podcast.player.contract.PlayerStatus

/**
 * Wraps the protocol [PlayerControl]: positions are remapped into the trial clip,
 * a trial played to its end restarts from the beginning, and [playFunc] may take over
 * a play request (returning true when it did).
 */
class PlaybackDelegate(
    private val controller: PlayerControl,
    private val playFunc: () -> Boolean,
) : PlayerCallbacks {

    /**
     * ProgressTracker registers its own listeners on the controller while it is constructed, so
     * play time is counted from the moment this delegate exists.
     */
    override val playerStore = ProgressTracker(controller)
    /**
     * Last request applied to the controller; it becomes null once a play-when-ready change
     * arrives whose flag disagrees with it.
     */
    private var state: PlayPauseParam? = null

    private fun handle(param: PlayPauseParam) {
        // A play request for an episode whose trial is near its end first seeks to 0, and that
        // position goes through mapTrialToCore like any other seek.
        if (param.playWhenReady) {
            val ep = PlayerManager.episodePlayer.currentEpisode
            if (ep != null && ep.isTrialNearEnd) {
                seekTo(0)
            }
        }
        // Short-circuit order matters: playFunc is only asked for play requests, so a pause always
        // reaches the controller; when playFunc returns true, neither state nor the controller is
        // touched.
        if (!param.playWhenReady || !playFunc()) {
            state = param
            controller.setPlayWhenReady(param.playWhenReady)
        }
    }

    override fun isPlaying() = controller.isPlaying()

    override fun setPlayWhenReady(play: Boolean) = handle(PlayPauseParam(play))

    override fun playEpisode(param: PlayPauseParam) = handle(param)

    override fun registerListener(listener: (Boolean, PlayPauseParam?) -> Unit) =
        addPlayWhenReadyListener {
            // Example: state holds playWhenReady=true and the controller reports false, so state
            // is cleared and the listener receives (false, null) instead of a stale request.
            if (state?.playWhenReady != it) {
                state = null
            }
            listener.invoke(it, state)
        }

    override val bufferedPosition: Long
        get() = controller.bufferedPosition

    override val playerStatus: PlayerStatus
        get() = controller.playerStatus

    override fun addProgressListener(listener: (position: Long, totalDuration: Long) -> Unit): () -> Unit {
        // The wrapped listener receives trial-relative positions, or nothing when the event
        // belongs to another media id.
        return controller.addProgressListener(PositionMapper.wrapPosition(listener))
    }

    /**
     * Adds the trial start to the core position on every read; the result is not cached.
     */
    override val position: PlayerPosition
        get() = PositionMapper.mapCoreToTrial(controller.position)

    override fun addPositionListener(listener: (position: Long) -> Unit): () -> Unit =
        controller.addPositionListener(listener)

    override fun addErrorListener(listener: (error: String) -> Unit): () -> Unit =
        controller.addErrorListener(listener)

    override fun addStatusListener(listener: (PlayerStatus) -> Unit): () -> Unit =
        controller.addStatusListener(listener)

    override fun addLoudnessListener(listener: (PlayerLoudness) -> Unit): () -> Unit =
        controller.addLoudnessListener(listener)

    override fun addPlayWhenReadyListener(listener: (Boolean) -> Unit): () -> Unit =
        controller.addPlayWhenReadyListener(listener)

    override fun seekTo(position: Long) {
        // Converts a trial-clip position into a core position for the episode that is current at
        // call time.
        controller.seekTo(PositionMapper.mapTrialToCore(PlayerManager.episodePlayer.currentEpisode, position))
    }

    override var speed: Float
        get() = controller.speed
        set(value) {
            controller.speed = value
        }

    override fun setVoiceBoost(boost: Boolean) {
        controller.setVoiceBoost(boost)
    }

    override fun setTrimSilence(trim: Boolean) {
        controller.setTrimSilence(trim)
    }

    override fun setSleepTimer(remainingMs: Long) {
        controller.setSleepTimer(remainingMs)
    }

    override fun setInitialPosition(position: Long) {
        // clampSeek treats the value as an offset from the current core position and shrinks it so
        // the target stays inside the trial bounds.
        controller.setInitialPosition(PositionMapper.clampSeek(position))
    }


}
