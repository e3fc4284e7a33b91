package io.belvinor.android.podcast.app.playback.contract

interface PlaybackView {

    /**
     * Receives a color int, the podcast's dark color.
     */
    fun setPosition(color: Int)

    fun hideCover()

    fun setSpeed(speed: Float, duration: Int)

    fun setCover(url: String?)

    fun setTitle(podcast: String, playedSeconds: String)

    fun setVolume(volume: Float)

    fun showLoading()
}
