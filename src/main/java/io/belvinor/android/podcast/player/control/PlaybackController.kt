/*
 * Defines a player contract: start or pause, load a URL, and register listeners that get a removal
 * function.
 */
package io.belvinor.android.podcast.player.control

interface PlaybackController {
    interface PlaybackListener {
        fun onPlaybackChanged(isPlaying: Boolean, playWhenReady: Boolean)
        fun onEnded() {}
    }

    fun startOrPause(play: Boolean, playWhenReady: Boolean = false)

    fun load(url: String)

    fun addListener(listener: PlaybackListener): () -> Unit
}
