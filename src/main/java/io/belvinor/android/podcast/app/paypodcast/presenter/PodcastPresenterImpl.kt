/*
 * Keeps the last Podcast passed to showPodcast and turns it into view calls. showPodcast pushes
 * the cover, the title, a composed description and the paid-unpurchased flag. Later, onPlayClick
 * reads the same stored podcast to pick a route and report the click, so clicks do nothing until
 * showPodcast has run once.
 */
package io.belvinor.android.podcast.app.paypodcast.presenter

import io.belvinor.android.podcast.app.paypodcast.contract.PodcastPresenter
import io.belvinor.android.podcast.app.paypodcast.contract.PodcastView
import io.belvinor.android.podcast.app.podcasttrack.PodcastTracker
import io.belvinor.android.podcast.app.singleton.cosmos.payPodcastUrl
import io.belvinor.android.podcast.app.singleton.cosmos.podcastUrl
import io.belvinor.android.podcast.model.isPaidUnpurchased
import io.belvinor.android.podcast.remote.model.Podcast
import io.belvinor.android.podcast.utils.time.formatRelativeTime

class PodcastPresenterImpl(private val view: PodcastView) : PodcastPresenter {

    private var podcast: Podcast? = null

    override fun onPlayClick() {
        podcast?.let {
            // Without a pid neither route can be built, so the click is dropped and is not tracked
            // either.
            val pid = it.pid ?: return
            // Paid podcasts that have not been purchased open the pay route built from the pid.
            // All others open the ordinary podcast route.
            if (it.isPaidUnpurchased) {
                view.loadCover(payPodcastUrl(pid))
            } else {
                view.loadCover(podcastUrl(pid))
            }
            PodcastTracker.trackPodcast(it, view.getPageName())
        }
    }

    override fun showPodcast(podcast: Podcast) {
        this.podcast = podcast
        // The description joins author and update time. For example, author "A" with formatted
        // time "T" gives "A · T更新", no date gives "A", and a date with no author gives " · T更新".
        view.showInfo(
            cover = podcast.image?.picUrl,
            title = podcast.title,
            description = podcast.author.orEmpty() +
                    podcast.latestEpisodePubDate?.formatRelativeTime()
                        ?.let { " · ${it}更新" }
                        .orEmpty()
        )
        view.showPaid(podcast.isPaidUnpurchased)
    }
}
