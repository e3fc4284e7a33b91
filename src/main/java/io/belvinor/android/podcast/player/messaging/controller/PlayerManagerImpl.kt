package io.belvinor.android.podcast.player.messaging.controller

import android.content.Context
import io.belvinor.android.podcast.player.client.impl.PlayerModelImpl
import io.belvinor.android.podcast.player.contract.PlayParam
import io.belvinor.android.podcast.player.contract.PlayerControl
import io.belvinor.android.podcast.player.contract.PlayerInfo
import io.belvinor.android.podcast.player.contract.PlayerInfoSource
import io.belvinor.android.podcast.player.contract.PlayerLoudness
import io.belvinor.android.podcast.player.contract.PlayerManager
import io.belvinor.android.podcast.player.contract.PlayerPosition
import io.belvinor.android.podcast.player.contract.PlayerStatus
import io.belvinor.android.podcast.player.contract.toPlayerStatus
import io.belvinor.android.podcast.player.exoplayer.ExoAudioPlayer

/**
 * The player of the play process: runs ExoAudioPlayer and keeps the PlayerInfo that
 * PlayerMessageHandler sends to the client. Every change reaches the info listeners as a
 * PlayerInfo holding only the changed fields.
 */
class PlayerManagerImpl(context: Context) : PlayerManager, PlayerInfoSource, PlayerControl {

    override val playerInfo = PlayerInfo()

    private val infoListeners = mutableListOf<(PlayerInfo) -> Unit>()

    // Listeners inside this process are served the same way as on the client side
    private val model = PlayerModelImpl()

    private fun updateInfo(block: (PlayerInfo) -> Unit) {
        val change = PlayerInfo().also(block)
        if (playerInfo.update(change)) {
            model.updateFrom(change)
            infoListeners.toList().forEach { it(change) }
        }
    }

    private val audioPlayer = ExoAudioPlayer(context, {}, ::updateInfo)

    override fun addPlayerInfoListener(listener: (PlayerInfo) -> Unit) {
        infoListeners.add(listener)
    }

    override val player: PlayerControl get() = this

    override fun play(playParam: PlayParam) {
        audioPlayer.play(playParam)
    }

    override fun stop() {
        audioPlayer.setPlayWhenReady(false)
    }

    override fun release() {
        audioPlayer.pause()
    }

    override val playerStatus: PlayerStatus
        get() = toPlayerStatus(audioPlayer.playbackState)

    override val position: PlayerPosition get() = audioPlayer.playerInfo

    override fun setPlayWhenReady(playWhenReady: Boolean) {
        audioPlayer.setPlayWhenReady(playWhenReady)
    }

    override fun setInitialPosition(positionMillis: Long) {
        audioPlayer.seekTo(positionMillis)
    }

    override fun setSleepTimer(secForSleep: Long) {
        audioPlayer.setSleepTimer(secForSleep)
    }

    override fun setVoiceBoost(voiceUp: Boolean) {
        audioPlayer.setAudioEffectsEnabled(voiceUp)
        updateInfo { it.voiceBoost = voiceUp }
    }

    override fun setTrimSilence(trimSilence: Boolean) {
        audioPlayer.setTrimSilence(trimSilence)
    }

    override fun addErrorListener(listener: (errorMsg: String) -> Unit) = model.addErrorListener(listener)

    override fun isPlaying(): Boolean = audioPlayer.isPlaying

    override fun addPlayWhenReadyListener(listener: (Boolean) -> Unit) = model.addPlayingListener(listener)

    override fun seekTo(positionMillis: Long) {
        audioPlayer.seekTo(positionMillis)
    }

    // The remaining sleep time, as the client reads it
    override val bufferedPosition: Long get() = audioPlayer.sleepTime

    override fun addPositionListener(listener: (Long) -> Unit) = model.addPositionListener(listener)

    override fun addProgressListener(listener: (curPos: Long, bufferPos: Long) -> Unit) =
        model.addProgressListener(listener)

    override var speed: Float
        get() = audioPlayer.speed
        set(value) {
            audioPlayer.speed = value
        }

    override fun addLoudnessListener(listener: (PlayerLoudness) -> Unit) = model.addLoudnessListener(listener)

    override fun addStatusListener(listener: (PlayerStatus) -> Unit) = model.addStateListener(listener)
}
