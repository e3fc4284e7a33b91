/*
 * Plays a bundled tip audio asset on the shared system player and reports its play state to
 * listeners. registerPlayer adds a PlayerListener that copies playWhenReady into isPlaying, whose
 * setter notifies every listener. When playback ends, the listener runs the onEnd callback given
 * to play and clears title. play reads PlayerManager.systemPlayer, so PlayerManager.init must have
 * run first.
 */
package io.belvinor.android.podcast.app.tipplayer

import io.belvinor.android.podcast.app.player.PlayerManager
import io.belvinor.android.podcast.player.control.PlaybackController
import io.belvinor.android.podcast.utils.format.assetUri

object TipAudioManager {
    var title: String? = null
        private set

    var isPlaying: Boolean = false
        private set(value) {
            field = value
            // Iterate over a copy so listeners may unregister while being notified
            listeners.toList().forEach {
                it(value)
            }
        }

    /**
     * Being a set, adding the same lambda twice keeps one entry, and one removal drops it.
     */
    private val listeners: MutableSet<(Boolean) -> Unit> = mutableSetOf()

    private class ListenerRemover(
        private val listener: (Boolean) -> Unit
    ) : () -> Unit {

        // remove returns a Boolean; .let {} discards it to give Unit.
        fun unregister(): Unit = listeners.remove(listener).let {}

        override fun invoke(): Unit = unregister()
    }

    private class PlayerListener : PlaybackController.PlaybackListener {
        override fun onPlaybackChanged(playWhenReady: Boolean, isPlaybackSuppressed: Boolean) {
            TipAudioManager.isPlaying = playWhenReady
        }

        override fun onEnded() {
            // onEnd isn't cleared here, so it remains set until the next play call.
            onEnd?.invoke()
            title = null
        }
    }

    private var onEnd: (() -> Unit)? = null

    fun registerPlayer(player: PlaybackController) {
        player.addListener(PlayerListener())
    }

    fun addListener(listener: (Boolean) -> Unit): () -> Unit {
        // The current state is delivered at once, so a new listener needn't wait for a change.
        listener(isPlaying)
        listeners.add(listener)
        return ListenerRemover(listener)
    }

    fun play(title: String?, onEnd: () -> Unit) {
        this.title = title
        // Each call replaces both title and onEnd; a previous onEnd that hasn't fired yet is
        // dropped uncalled.
        this.onEnd = onEnd
        PlayerManager.systemPlayer
            .load("audio/tip_audio_buy_episode.mp3".assetUri.toString())
    }
}
