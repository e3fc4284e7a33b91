/*
 * Tracks clicks and views for the episode a station card currently shows, and opens that episode's
 * shownotes on click. The binder feeds in the latest episode through bindEpisode and the attached
 * flag through setAttached. A view is recorded when the focus timer calls pauseEpisode, or when a
 * new episode arrives while the card is attached.
 */
package io.belvinor.android.podcast.app.station.ui.episode.presenter

import io.belvinor.android.podcast.app.singleton.cosmos.shownotesUrl
import io.belvinor.android.podcast.app.station.ui.episode.contract.EpisodePlayerControl
import io.belvinor.android.podcast.app.station.ui.episode.contract.EpisodePlayerView
import io.belvinor.android.podcast.app.episodetrack.EpisodeClickTracker
import io.belvinor.android.podcast.model.eid
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper

class EpisodePlayerPresenter(private val view: EpisodePlayerView) : EpisodePlayerControl {

    private var episodeWrapper: EpisodeWrapper? = null
    /**
     * Last episode a view was recorded for; bindEpisode compares against it so an equal episode is
     * not recorded twice in a row.
     */
    private var lastPlayedEpisode: EpisodeWrapper? = null

    private var isAttached = false

    override fun playEpisode() {
        episodeWrapper?.let {
            // Opens the episode's shownotes URL only when both the id and the URL are non-null;
            // the click is tracked either way.
            it.eid?.shownotesUrl()?.let { path ->
                view.openPath(path)
            }
            EpisodeClickTracker.trackContentClick(it, view.getPageName())
        }
    }

    override fun pauseEpisode() {
        episodeWrapper?.let {
            EpisodeClickTracker.trackEpisodeView(it, view.getPageName())
            lastPlayedEpisode = it
        }
    }

    override fun setAttached(attached: Boolean) {
        isAttached = attached
    }

    fun isAttached() = isAttached

    fun bindEpisode(episodeWrapper: EpisodeWrapper) {
        this.episodeWrapper = episodeWrapper

        // The comparison uses equals. While detached nothing is recorded here, and the newly bound
        // episode waits for the focus timer's pauseEpisode call.
        if (lastPlayedEpisode != episodeWrapper) {
            if (isAttached()) {
                pauseEpisode()
            }
        }
    }
}
