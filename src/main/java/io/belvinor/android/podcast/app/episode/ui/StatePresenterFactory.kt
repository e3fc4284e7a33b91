/*
 * Builds a status presenter that draws through a StateIconView over the given ImageView. When a
 * component is supplied, it registers the presenter with that component before returning it.
 */
package io.belvinor.android.podcast.app.episode.ui

import android.widget.ImageView

import io.belvinor.android.podcast.app.episode.ui.contract.EpisodeComponent
import io.belvinor.android.podcast.app.episode.ui.contract.EpisodeStatusView
import io.belvinor.android.podcast.app.episode.ui.presenter.EpisodeStatusPresenter

class StatePresenterFactory {
    fun createStatePresenter(
        ivState: ImageView,
        component: EpisodeComponent? = null
    ): EpisodeStatusView {
        val iconView = StateIconView(ivState)
        val statusPresenter = EpisodeStatusPresenter(iconView)
        // With the default null component nothing is registered, and the presenter is only
        // returned.
        component?.setItemPresenter(statusPresenter)
        return statusPresenter
    }
}
