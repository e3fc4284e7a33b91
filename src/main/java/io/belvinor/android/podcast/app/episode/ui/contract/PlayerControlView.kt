package io.belvinor.android.podcast.app.episode.ui.contract

/**
 * Card play controls: visibility, progress and a stream of playing state.
 */
interface PlayerControlView {

    fun showControl()

    fun hideControl()

    fun setProgress(progress: Float)

    fun resetProgress()

    fun dismiss()

    fun observePlaying(): io.reactivex.Observable<Boolean>
}
