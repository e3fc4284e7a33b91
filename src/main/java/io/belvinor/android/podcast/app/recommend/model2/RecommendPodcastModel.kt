/*
 * Holds the current recommended podcast and calls the subscription API for it. observeRecommended
 * fetches and caches a recommendation. After that, handleAction subscribes to it and refresh
 * dismisses it. Both later calls do nothing until a fetch has succeeded.
 */
package io.belvinor.android.podcast.app.recommend.model2

import io.reactivex.Completable
import io.reactivex.Single
import io.belvinor.android.podcast.app.recommend.RecommendRepository
import io.belvinor.android.podcast.app.recommend.presenter2.SubscribeCallbacks
import io.belvinor.android.podcast.app.subscribe.presenter2.SubscribeUseCase
import io.belvinor.android.podcast.app.track.PageTrackable
import io.belvinor.android.podcast.model.setSubscriptionEnabled
import io.belvinor.android.podcast.remote.api.SubscribeApi
import io.belvinor.android.podcast.remote.model.RecommendedPodcast

class RecommendPodcastModel : RecommendRepository {

    /**
     * Set only when observeRecommended succeeds, and null until then.
     */
    override var recommendedPodcast: RecommendedPodcast? = null

    override fun refresh() {
        recommendedPodcast?.podcast?.let {
            SubscribeApi.dismissPodcast(it)?.subscribe()
        }
    }

    /**
     * Returns null when nothing is cached or the use case gives no stream. Subscription is enabled
     * on the podcast before subscribing.
     */
    override fun handleAction(pageInfoGetter: PageTrackable): Completable? {
        return recommendedPodcast
            ?.podcast
            ?.let { p ->
                p.setSubscriptionEnabled(true)
                SubscribeUseCase.subscribe(p, pageInfoGetter)
                    ?.ignoreElement()
            }
    }

    override fun observeRecommended(): Single<RecommendedPodcast> {
        return SubscribeApi.getRecommendedPodcast()
            .doOnSuccess {
                recommendedPodcast = it
                SubscribeCallbacks.setCurrentPodcast(it.podcast)
            }
    }
}
