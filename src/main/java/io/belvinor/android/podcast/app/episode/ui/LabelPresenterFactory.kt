/*
 * Builds a label presenter that renders into the given TextView and receives the component's
 * progress stream.
 */
package io.belvinor.android.podcast.app.episode.ui

import android.widget.TextView

import io.belvinor.android.podcast.app.episode.ui.contract.EpisodeComponent
import io.belvinor.android.podcast.app.episode.ui.contract.EpisodeWrapperListener
import io.belvinor.android.podcast.app.episode.ui.presenter.EpisodeLabelPresenter

class LabelPresenterFactory {
    fun createLabelPresenter(
        tvLabel: TextView,
        component: EpisodeComponent?
    ): EpisodeWrapperListener {
        val labelView = TextLabelPresenter(tvLabel)
        // When the component or its progressSource is null, the presenter gets null instead of a
        // progress stream.
        return EpisodeLabelPresenter(labelView, component?.progressSource?.observeProgress())
    }
}
