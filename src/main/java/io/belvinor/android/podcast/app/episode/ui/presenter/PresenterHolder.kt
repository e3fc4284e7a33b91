/*
 * Gathers the parts of an episode component in one place. The progress source is fixed at
 * construction, while the status view and detail view can be set or replaced later.
 */
package io.belvinor.android.podcast.app.episode.ui.presenter

import io.belvinor.android.podcast.app.episode.ui.contract.EpisodeComponent
import io.belvinor.android.podcast.app.episode.ui.contract.EpisodeHighlightView
import io.belvinor.android.podcast.app.episode.ui.contract.EpisodeProgressSource
import io.belvinor.android.podcast.app.episode.ui.contract.EpisodeStatusView

/**
 * 作为一系列 EpisodeSource 的聚合点
 *
 * @param hostPresenter 当前 PresenterHolder 持有的 progress source
 */
class PresenterHolder(
    private val hostPresenter: EpisodeProgressSource,
) : EpisodeComponent {

    /**
     * Returned as statusView. It is null until setItemPresenter is called, and passing null clears
     * it.
     */
    private var itemPresenter: EpisodeStatusView? = null

    override fun setItemPresenter(view: EpisodeStatusView?) {
        this.itemPresenter = view
    }

    /**
     * Returned as detailView, with the same null rules as itemPresenter.
     */
    private var playerView: EpisodeHighlightView? = null

    override fun setPlayerView(view: EpisodeHighlightView?) {
        this.playerView = view
    }

    override val progressSource: EpisodeProgressSource
        get() = hostPresenter

    override val statusView: EpisodeStatusView?
        get() = itemPresenter

    override val detailView: EpisodeHighlightView?
        get() = playerView
}
