/*
 * Defines the callbacks a play bar sends to its presenter.
 */
package io.belvinor.android.podcast.app.playbar.control

interface PlayBarControl {

    fun onPlayingChanged(hasPlaying: Boolean)

    fun onPlayPauseClick(): Boolean

    fun onPlaylistClick()

    fun onBarClick()
}
