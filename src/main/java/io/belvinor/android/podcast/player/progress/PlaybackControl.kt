/*
 * Contract for a player that reports playback state and progress to listeners.
 */
package io.belvinor.android.podcast.player.progress

interface PlaybackControl {

    fun isPlaying(): Boolean

    fun startOrPause(play: Boolean, playWhenReady: Boolean = false)

    fun addListener(listener: PlaybackProgressListener): () -> Unit
}
