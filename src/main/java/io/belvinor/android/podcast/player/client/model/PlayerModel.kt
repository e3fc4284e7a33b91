/*
 * Defines the client's view of player state: read-only properties, listener registration, and
 * updateFrom as the single entry point that applies a PlayerInfo. isPlayWhenReady is the only
 * writable property. Each add method returns a no-argument function.
 */
package io.belvinor.android.podcast.player.client.model

import io.belvinor.android.podcast.player.contract.PlayParam
import io.belvinor.android.podcast.player.contract.PlayerInfo
import io.belvinor.android.podcast.player.contract.PlayerLoudness
import io.belvinor.android.podcast.player.contract.PlayerPosition
import io.belvinor.android.podcast.player.contract.PlayerStatus

interface PlayerModel {
    var isPlayWhenReady: Boolean
    val isTrimSilence: Boolean
    val isVoiceBoost: Boolean
    val playParam: PlayParam?

    val playerState: PlayerStatus

    val position: PlayerPosition
    val speed: Float
    val secForSleep: Long

    /**
     * The position listener gets one Long and the progress listener gets two; PlayerModelImpl
     * passes seconds to the latter.
     */
    fun addPositionListener(listener: (Long) -> Unit): () -> Unit
    fun addProgressListener(listener: (Long, Long) -> Unit): () -> Unit
    fun addStateListener(listener: (PlayerStatus) -> Unit): () -> Unit
    fun addErrorListener(listener: (String) -> Unit): () -> Unit
    fun addPlayingListener(listener: (Boolean) -> Unit): () -> Unit
    fun addLoudnessListener(listener: (PlayerLoudness) -> Unit): () -> Unit

    fun updateFrom(playerInfo: PlayerInfo)
}
