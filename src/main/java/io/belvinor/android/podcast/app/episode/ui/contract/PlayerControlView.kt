package io.belvinor.android.podcast.app.episode.ui.contract

/**
 * Card cache controls: download state, progress and a stream of visibility.
 */
interface PlayerControlView {

    fun showDownloaded()

    fun showPending()

    fun setProgress(progress: Float)

    fun showFailed()

    fun dismiss()

    fun observeVisible(): io.reactivex.Observable<Boolean>
}
