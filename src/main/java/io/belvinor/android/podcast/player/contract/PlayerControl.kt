/*
 * Defines the control surface of a player: status and position queries, setters, seeking, speed,
 * and listener registration. Each add…Listener call returns a () -> Unit handle from the
 * implementation.
 */
package io.belvinor.android.podcast.player.contract

interface PlayerControl {
    val playerStatus: PlayerStatus
    val position: PlayerPosition

    fun setPlayWhenReady(playWhenReady: Boolean)
    fun setInitialPosition(positionMillis: Long)
    /**
     * The duration is given in seconds, unlike the millisecond positions used elsewhere.
     */
    fun setSleepTimer(secForSleep: Long)
    fun setVoiceBoost(voiceUp: Boolean)
    fun setTrimSilence(trimSilence: Boolean)

    fun addErrorListener(listener: (errorMsg: String) -> Unit): () -> Unit

    fun isPlaying(): Boolean
    fun addPlayWhenReadyListener(listener: (Boolean) -> Unit): () -> Unit

    fun seekTo(positionMillis: Long)
    val bufferedPosition: Long
    fun addPositionListener(listener: (Long) -> Unit): () -> Unit
    fun addProgressListener(listener: (curPos: Long, bufferPos: Long) -> Unit): () -> Unit

    var speed: Float

    fun addLoudnessListener(listener: (PlayerLoudness) -> Unit): () -> Unit

    fun addStatusListener(listener: (PlayerStatus) -> Unit): () -> Unit
}
