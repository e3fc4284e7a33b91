/*
 * Presenter for one podcast card: bindPodcast keeps the wrapper and pushes cover, badge and link
 * text to the view, while onPodcastClick tracks a click and opens the podcast's URL. The stored
 * wrapper is the only state shared between the two calls.
 */
package io.belvinor.android.podcast.app.detail.presenter

import io.belvinor.android.podcast.app.detail.contract.CornerPosition
import io.belvinor.android.podcast.app.detail.contract.PodcastCardView
import io.belvinor.android.podcast.app.detail.contract.PodcastPresenter
import io.belvinor.android.podcast.app.singleton.cosmos.podcastUrl
import io.belvinor.android.podcast.app.singleton.event.addClickEvent
import io.belvinor.android.podcast.app.singleton.event.addPageNames
import io.belvinor.android.podcast.app.singleton.event.trackEvent
import io.belvinor.android.podcast.model.getPid
import io.belvinor.android.podcast.model.getSmallImageUrl
import io.belvinor.android.podcast.model.isPayPodcast
import io.belvinor.android.podcast.model.wrapper.model.PodcastWrapper

class PodcastPresenterImpl(private val view: PodcastCardView) : PodcastPresenter {

    /**
     * Null until bindPodcast runs; a click before that is still tracked, but without wrapper event
     * data, and opens nothing.
     */
    private var wrapper: PodcastWrapper? = null

    override fun bindPodcast(podcastWrapper: PodcastWrapper) {
        wrapper = podcastWrapper
        view.setCoverUrl(podcastWrapper.getSmallImageUrl())
        view.setBadgeVisible(podcastWrapper.isPayPodcast())
        view.setLinkText(podcastWrapper.podcast.title)
    }

    override fun onPodcastClick() {
        trackEvent {
            wrapper?.event?.also { e -> mergeEvent(e) }
            addPageNames(pageNames = view.pageName)
            addClickEvent("podcast_click")
        }
        wrapper?.let {
            // Opens nothing when the pid or its URL is null.
            it.getPid()?.podcastUrl()?.also { url ->
                view.openPath(url)
            }
        }

    }

    override fun setRoundCorner(roundCorner: CornerPosition) = view.setRoundCorner(roundCorner)
}
