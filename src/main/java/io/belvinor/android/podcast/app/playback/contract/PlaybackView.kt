/*
 * Declares the display operations a playback presenter drives: cover, title, progress, its colour
 * and speed, and a loading state.
 */
package io.belvinor.android.podcast.app.playback.contract

interface PlaybackView {

    fun setProgressColor(color: Int)

    fun hideCover()

    fun setSpeed(speed: Float, duration: Int)

    fun setCover(url: String?)

    fun setTitle(podcast: String, playedSeconds: String)

    fun setProgress(progress: Float)

    fun showLoading()
}
