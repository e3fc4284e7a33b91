package io.belvinor.android.podcast.app.player.contract3

/**
 * Actions driven by the player screen, paired with PlayerView.
 */
interface PlayerPresenter {

    fun show()

    fun hide()

    fun seekTo(position: Long)

    fun trackPlayback()

    fun showCurrentTime(timeChip: String?)

    fun showCover(url: String?)

    fun dismiss()

    fun onDestroy()
}
