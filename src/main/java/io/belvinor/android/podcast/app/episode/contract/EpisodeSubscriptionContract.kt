/*
 * Subscription side of the episode page: subscribe toggles the podcast, onPodcastUpdated feeds
 * outside podcast changes back in, and the callback given to setSubscribeListener receives each
 * resulting subscribed state.
 */
package io.belvinor.android.podcast.app.episode.contract

import io.belvinor.android.podcast.app.subscribe.model.PodcastHolder
import io.belvinor.android.podcast.app.track.PageTrackable

interface EpisodeSubscriptionContract {

    /**
     * @return true 代表订阅，false 代表取消订阅
     *
     * @param onSubscribeSuccess 订阅成功的回调。不会在订阅失败时触发。
     */
    fun subscribe(
        pageInfoGetter: PageTrackable,
        onSubscribeSuccess: () -> Unit,
    ): Boolean

    fun onPodcastUpdated(event: PodcastHolder)

    fun reportEpisode(
        eid: String,
        reason: String,
    )

    fun setSubscribeListener(listener: (Boolean) -> Unit)

    fun getEid(): String?
}
