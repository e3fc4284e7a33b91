/*
 * Holds the client's copy of the remote player state and notifies listeners through a
 * PlayerEventDispatcher. updateFrom copies only the non-null fields of an incoming PlayerInfo, so
 * a partial update leaves the other fields as they were. Most setters notify on every assignment,
 * even when the value is unchanged. playParam, speed and the trim and boost flags change without
 * any notification.
 */
package io.belvinor.android.podcast.player.client.impl

import io.belvinor.android.podcast.player.client.model.PlayerModel
import io.belvinor.android.podcast.player.contract.PlayParam
import io.belvinor.android.podcast.player.contract.PlayerInfo
import io.belvinor.android.podcast.player.contract.PlayerLoudness
import io.belvinor.android.podcast.player.contract.PlayerPosition
import io.belvinor.android.podcast.player.contract.PlayerStatus
import io.belvinor.android.podcast.player.contract.toPlayerStatus
import io.belvinor.android.podcast.player.event.PlayerEventDispatcher
import io.belvinor.android.podcast.utils.time.toSeconds

class PlayerModelImpl : PlayerModel {

    override var isPlayWhenReady: Boolean = false
        set(value) {
            field = value

            listeners.notifyPlaying(value)
        }

    /**
     * Error listeners are notified only for a non-null message; a null clears the stored message
     * silently.
     */
    fun setErrorMsg(errorMsg: String?) {
        this.errorMsg = errorMsg

        errorMsg?.let { listeners.notifyError(it) }
    }

    override var playParam: PlayParam? = null

    override var position: PlayerPosition = PlayerPosition(0L, 0L, 0L, null)
        set(value) {
            field = value

            // Listeners receive seconds: both the current position and the duration are converted
            // from millis with toSeconds.
            listeners.notifyProgress(value.curPosMillis.toSeconds(), value.duration().toSeconds())
        }

    override var playerState: PlayerStatus = PlayerStatus.INVALID
        set(value) {
            field = value
            listeners.notifyState(value)
        }

    override var speed: Float = 1.0f

    /**
     * Starts at -1 until the service sends a value; each new value goes to position listeners, not
     * progress listeners.
     */
    override var secForSleep: Long = -1L
        set(value) {
            field = value
            listeners.notifyPosition(value)
        }

    private var errorMsg: String? = null
    override val isTrimSilence: Boolean
        get() = _isTrimSilence

    override val isVoiceBoost: Boolean
        get() = _isVoiceBoost

    private var _isTrimSilence: Boolean = false
    private var _isVoiceBoost: Boolean = false

    private val listeners: PlayerEventDispatcher = PlayerEventDispatcher()

    /**
     * Only stores the flag, because the model offers no listener for trim silence or voice boost;
     * callers must read isTrimSilence and isVoiceBoost.
     */
    fun setTrimSilence(value: Boolean) {
        _isTrimSilence = value
    }

    fun setVoiceBoost(value: Boolean) {
        _isVoiceBoost = value
    }

    private var _loudness: PlayerLoudness? = null

    /**
     * A null clears the stored loudness without notifying anyone.
     */
    private fun setLoudness(loudness: PlayerLoudness?) {
        this._loudness = loudness
        loudness?.let { listeners.notifyLoudness(it) }
    }

    override fun addPositionListener(listener: (Long) -> Unit): () -> Unit =
        listeners.addPositionListener(listener)

    override fun addProgressListener(listener: (Long, Long) -> Unit): () -> Unit =
        listeners.addProgressListener(listener)

    override fun addStateListener(listener: (PlayerStatus) -> Unit): () -> Unit =
        listeners.addStateListener(listener)

    override fun addErrorListener(listener: (String) -> Unit): () -> Unit =
        listeners.addErrorListener(listener)

    override fun addPlayingListener(listener: (Boolean) -> Unit): () -> Unit =
        listeners.addPlayingListener(listener)

    override fun addLoudnessListener(listener: (PlayerLoudness) -> Unit): () -> Unit =
        listeners.addLoudnessListener(listener)

    /**
     * Fields are applied in this order, so a playing listener that reads the model may still see
     * the old position or state. For example, a PlayerInfo carrying only speed 1.5 sets speed to
     * 1.5f and notifies nobody.
     */
    override fun updateFrom(playerInfo: PlayerInfo) {
        playerInfo.playParam?.let {
            playParam = it
        }
        playerInfo.playWhenReady?.let {
            isPlayWhenReady = it
        }
        playerInfo.position?.let {
            position = it
        }
        playerInfo.playerState?.let {
            playerState = toPlayerStatus(it)
        }
        playerInfo.speed?.let {
            speed = it.toFloat()
        }
        playerInfo.secForSleep?.let {
            secForSleep = it
        }
        playerInfo.errorMsg?.let {
            setErrorMsg(it)
        }
        playerInfo.trimSilence?.let {
            setTrimSilence(it)
        }
        playerInfo.voiceBoost?.let {
            setVoiceBoost(it)
        }
        playerInfo.loudness?.let {
            setLoudness(it)
        }
    }
}
