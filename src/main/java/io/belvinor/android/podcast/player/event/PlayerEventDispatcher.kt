/*
 * Fans out player events (progress, playing flag, status, position, error text and loudness) to
 * registered callbacks. Each add method stores its callback in an insertion-ordered set and
 * returns a function that removes it again. Each notify method calls a snapshot of the matching
 * set in registration order.
 */
package io.belvinor.android.podcast.player.event

import io.belvinor.android.podcast.player.contract.PlayerLoudness
import io.belvinor.android.podcast.player.contract.PlayerStatus

class PlayerEventDispatcher {
    /**
     * Each set holds one entry per lambda instance. Adding the same instance twice registers it
     * once, and a single call to its remover then drops it.
     */
    private val progressListeners = linkedSetOf<(Long, Long) -> Unit>()
    private val playingListeners = linkedSetOf<(Boolean) -> Unit>()
    private val stateListeners = linkedSetOf<(PlayerStatus) -> Unit>()
    private val positionListeners = linkedSetOf<(Long) -> Unit>()
    private val errorListeners = linkedSetOf<(String) -> Unit>()
    private val loudnessListeners = linkedSetOf<(PlayerLoudness) -> Unit>()

    /**
     * Notify methods iterate these copies, so a listener may add or remove listeners, itself
     * included, during dispatch without a ConcurrentModificationException. Such changes take
     * effect on the next notify.
     */
    private fun copyProgressListeners() = progressListeners.toSet()
    private fun copyErrorListeners() = errorListeners.toSet()
    private fun copyLoudnessListeners() = loudnessListeners.toSet()
    private fun copyPlayingListeners() = playingListeners.toSet()
    private fun copyStateListeners() = stateListeners.toSet()
    private fun copyPositionListeners() = positionListeners.toSet()

    fun notifyProgress(position: Long, duration: Long) =
        copyProgressListeners().forEach { it(position, duration) }

    fun notifyError(errorMsg: String) =
        copyErrorListeners().forEach { it(errorMsg) }

    fun notifyLoudness(loudness: PlayerLoudness) =
        copyLoudnessListeners().forEach { it(loudness) }

    fun notifyPlaying(playing: Boolean) =
        copyPlayingListeners().forEach { it(playing) }

    fun notifyState(playerState: PlayerStatus) =
        copyStateListeners().forEach { it(playerState) }

    fun notifyPosition(position: Long) =
        copyPositionListeners().forEach { it(position) }

    /**
     * Calling the returned remover more than once does nothing further, because removing an
     * element that is absent leaves the set unchanged.
     */
    fun addProgressListener(listener: (Long, Long) -> Unit): () -> Unit {
        progressListeners += listener
        return { progressListeners -= listener }
    }

    fun addErrorListener(listener: (String) -> Unit): () -> Unit {
        errorListeners += listener
        return { errorListeners -= listener }
    }

    fun addLoudnessListener(listener: (PlayerLoudness) -> Unit): () -> Unit {
        loudnessListeners += listener
        return { loudnessListeners -= listener }
    }

    fun addPlayingListener(listener: (Boolean) -> Unit): () -> Unit {
        playingListeners += listener
        return { playingListeners -= listener }
    }

    fun addStateListener(listener: (PlayerStatus) -> Unit): () -> Unit {
        stateListeners += listener
        return { stateListeners -= listener }
    }

    fun addPositionListener(listener: (Long) -> Unit): () -> Unit {
        positionListeners += listener
        return { positionListeners -= listener }
    }
}
