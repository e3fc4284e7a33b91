/*
 * Pushes each bound episode's raw labels to the label view, and applies every color the optional
 * labelColor stream emits as it arrives.
 */
package io.belvinor.android.podcast.app.episode.ui.presenter

import io.belvinor.android.podcast.app.episode.ui.contract.EpisodeLabelView
import io.belvinor.android.podcast.app.episode.ui.contract.EpisodeWrapperListener
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper

class EpisodeLabelPresenter(
    private val view: EpisodeLabelView,
    labelColor: io.reactivex.Observable<Int>?
) : EpisodeWrapperListener {

    init {
        // The stream is subscribed once, at construction; a null stream leaves the label color
        // unchanged.
        labelColor?.doOnNext { color -> view.setLabelColor(color) }?.subscribe()
    }

    override fun bindEpisode(epiWrapper: EpisodeWrapper) {
        view.setLabels(epiWrapper.raw.labels)
    }
}
