/*
 * Connects a PageStatsView to a SubscribePresenter. The view's loading flag mirrors the podcast's
 * subscription state: it is set on bind and then updated by the presenter's completion listener
 * after each toggle or rollback.
 */
package io.belvinor.android.podcast.app.podcast.info

import io.belvinor.android.podcast.app.player.contract.PageStatsView
import io.belvinor.android.podcast.app.player.contract.PodcastPlayerView
import io.belvinor.android.podcast.app.subscribe.presenter2.SubscribePresenter
import io.belvinor.android.podcast.model.isSubscribed
import io.belvinor.android.podcast.remote.model.Podcast

class SubscribeBridge(
    private val view: PageStatsView,
    forceSubscribe: Boolean = false
) {

    private val subscribeUseCase: PodcastPlayerView = SubscribePresenter(forceSubscribe)

    init {
        subscribeUseCase.setCompletionListener { isSubscribed ->
            view.setLoading(isSubscribed)
        }
    }

    fun bindPodcast(podcast: Podcast) {
        view.setLoading(podcast.isSubscribed())
        subscribeUseCase.bindPodcast(podcast)
    }

    /**
     * Toggles rather than queries: returns the new state, or false when page info, the podcast or
     * its pid is missing.
     */
    fun isSubscribed(): Boolean {
        return subscribeUseCase.isAvailable(view.getPlayerInfo())
    }
}
