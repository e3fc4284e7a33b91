/*
 * Presenter for a related-episode row. It stores the bound related episode and forwards it to the
 * view. On clicks or reads it reports the episode to RecommendationTracker with the view's page
 * names.
 */
package io.belvinor.android.podcast.app.episode.ui.presenter

import io.belvinor.android.podcast.app.episode.ui.contract.EpisodeActionView
import io.belvinor.android.podcast.app.episode.ui.contract.RelatedEpisodeView
import io.belvinor.android.podcast.app.singleton.cosmos.shownotesUrl
import io.belvinor.android.podcast.app.episodetrack.RecommendationTracker
import io.belvinor.android.podcast.model.wrapper.model.RelatedEpisodeWrapper

class EpisodeActionPresenter(private val actionView: EpisodeActionView) :
    RelatedEpisodeView {

    /**
     * Null until bindRelatedEpisode runs; until then both handlers do nothing.
     */
    private var relatedEpisode: RelatedEpisodeWrapper? = null

    override fun onShowNoteClick() {
        relatedEpisode?.let {
            RecommendationTracker.trackRecommendationClick(it, actionView.pageNames)
        }
        // Tracking and opening are separate steps, so a click is tracked even when there is no eid
        // or show-notes URL, and then nothing opens.
        relatedEpisode?.raw?.eid?.shownotesUrl()?.let {
            actionView.openUrl(it)
        }
    }

    override fun onRead() {
        relatedEpisode?.let {
            RecommendationTracker.trackRecommendationView(it, actionView.pageNames)
        }
    }

    override fun bindRelatedEpisode(relatedEpisode: RelatedEpisodeWrapper) {
        this.relatedEpisode = relatedEpisode
        actionView.bindRelatedEpisode(relatedEpisode)
    }
}
