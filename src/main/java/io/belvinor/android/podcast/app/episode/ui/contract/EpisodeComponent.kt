/*
 * Card contract with an optional status view, an optional highlight view and a required progress
 * source, plus setters for both views.
 */
package io.belvinor.android.podcast.app.episode.ui.contract

interface EpisodeComponent {

    val statusView: EpisodeStatusView?

    val detailView: EpisodeHighlightView?

    val progressSource: EpisodeProgressSource

    fun setItemPresenter(statePresenter: EpisodeStatusView?)

    fun setPlayerView(statePresenter: EpisodeHighlightView?)
}
