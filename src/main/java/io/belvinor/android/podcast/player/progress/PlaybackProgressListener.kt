/*
 * Callbacks for playback state; only onStateChanged must be implemented, and the others default to
 * doing nothing.
 */
package io.belvinor.android.podcast.player.progress

interface PlaybackProgressListener {

    fun onStateChanged(
        isPlaying: Boolean,
        playWhenReady: Boolean
    )

    fun onUrlChanged(url: String?) {}

    fun onBufferingChanged(isBuffering: Boolean) {}

    fun onProgress(position: Long, duration: Long) {}
}
