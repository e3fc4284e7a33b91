/*
 * Presenter that loads an episode and subscribes to or unsubscribes from its podcast. loadEpisode
 * merges the API result with the cached episode and stores each wrapper and its podcast. subscribe
 * flips the podcast's state locally first, then sends the request and reverts on error. Every
 * non-null assignment to podcast pushes its subscribed state to the listener. So
 * setSubscribeListener should come before loadEpisode to see the first state, and setEid before
 * subscribe for the eid to be attached.
 */
package io.belvinor.android.podcast.app.episode.presenter

import io.belvinor.android.podcast.app.episode.contract.EpisodeSubscriptionContract
import io.belvinor.android.podcast.app.episodetrack.addEpisodeWrapperInfo
import io.belvinor.android.podcast.app.singleton.eventbus.EventBusHelper
import io.belvinor.android.podcast.app.subscribe.model.PodcastHolder
import io.belvinor.android.podcast.app.subscribe.presenter2.SubscribeUseCase
import io.belvinor.android.podcast.app.track.PageTrackable
import io.belvinor.android.podcast.database.episode.EpisodeCache
import io.belvinor.android.podcast.model.convert.rx.wrapEpisodeObservable
import io.belvinor.android.podcast.model.isSubscribed
import io.belvinor.android.podcast.model.mapper.EpisodeMapper
import io.belvinor.android.podcast.model.setSubscriptionEnabled
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.remote.api.EpisodeApi
import io.belvinor.android.podcast.remote.model.Episode
import io.belvinor.android.podcast.remote.model.Podcast
import io.belvinor.android.podcast.utils.rx.mergeWithCache

class EpisodeSubscribePresenter : EpisodeSubscriptionContract {

    companion object {

        /**
         * The podcast is replaced only when the episode carries one, so an episode without a
         * podcast keeps the previous one.
         */
        private fun bindEpisodeWrapper(
            presenter: EpisodeSubscribePresenter,
            episodeWrapper: EpisodeWrapper,
        ) {
            presenter.episodeWrapper = episodeWrapper
            val podcast = episodeWrapper.raw.podcast
            if (podcast != null) {
                presenter.podcast = podcast
            }
        }

        /**
         * Mutates target in place, then reassigns it so the podcast setter notifies the listener
         * even though it is the same object.
         */
        private fun applySubscribe(
            target: Podcast,
            presenter: EpisodeSubscribePresenter,
            willSubscribe: Boolean,
        ) {
            target.setSubscriptionEnabled(willSubscribe)
            presenter.podcast = target
        }

        /**
         * The error itself is ignored; it applies the opposite state, so a failed subscribe
         * (willSubscribe true) sets the podcast back to unsubscribed.
         */
        private fun onSubscribeError(
            willSubscribe: Boolean,
            target: Podcast,
            presenter: EpisodeSubscribePresenter,
            e: Throwable,
        ) {
            applySubscribe(target, presenter, !willSubscribe)
        }

        /**
         * The podcast returned by the request replaces the local one, then a PodcastHolder is
         * posted on the event bus before the success callback runs.
         */
        private fun onSubscribed(
            presenter: EpisodeSubscribePresenter,
            onSubscribeSuccess: () -> Unit,
            podcast: Podcast,
        ) {
            presenter.podcast = podcast
            EventBusHelper.post(PodcastHolder(podcast))
            onSubscribeSuccess()
        }
    }

    /**
     * Used by loadEpisode as the cache side of the merged stream.
     */
    private val episodeCache = EpisodeCache<Episode>(EpisodeMapper())
    private var eid: String? = null
    private var podcast: Podcast? = null
        set(value) {
            field = value
            if (value != null) {
                listener?.invoke(value.isSubscribed)
            }
        }
    private var listener: ((Boolean) -> Unit)? = null
    private var episodeWrapper: EpisodeWrapper? = null

    override fun subscribe(
        pageInfoGetter: PageTrackable,
        onSubscribeSuccess: () -> Unit,
    ): Boolean {
        // With no podcast loaded, or one without a pid, nothing is sent and false is returned.
        val target = podcast?.takeIf { it.pid != null } ?: return false
        // Example: a podcast already subscribed gives willSubscribe false, so this call
        // unsubscribes.
        val willSubscribe = !target.isSubscribed

        // 先在本地切换订阅状态，请求失败时再改回
        applySubscribe(target, this, willSubscribe)

        // Success and error are handled in the doOn hooks, so subscribe() is called without
        // handlers.
        SubscribeUseCase
            .subscribe(target, pageInfoGetter) {
                // utmSource is set only when setEid was given a non-null eid.
                eid?.let { appAddInfo { utmSource = it } }
                addEpisodeWrapperInfo(episodeWrapper)
            }
            .doOnSuccess { onSubscribed(this, onSubscribeSuccess, it) }
            .doOnError { onSubscribeError(willSubscribe, target, this, it) }
            .subscribe()
        // This is the optimistic target state, returned before the request finishes.
        return willSubscribe
    }

    /**
     * An event is taken only if its podcast equals the current one by Podcast's equals.
     * Reassigning it then notifies the listener with the event's state.
     */
    override fun onPodcastUpdated(event: PodcastHolder) {
        event.podcast
            .takeIf { it == podcast }
            ?.let { podcast = it }
    }

    override fun reportEpisode(eid: String, reason: String) {
        // The result is not observed.
        EpisodeApi.reportEpisode(eid, reason)
            .subscribe()
    }

    override fun setSubscribeListener(listener: (Boolean) -> Unit) {
        this.listener = listener
    }

    override fun getEid(): String? {
        return eid
    }

    /**
     * Nothing is fetched until the returned Observable is subscribed; each emitted wrapper rebinds
     * the episode and podcast.
     */
    fun loadEpisode(eid: String) = EpisodeApi.get(eid)
        .mergeWithCache(episodeCache.getEpisode(eid))
        .wrapEpisodeObservable()
        .doOnNext { bindEpisodeWrapper(this, it) }

    /**
     * Read by subscribe, where a non-null eid is attached as utmSource.
     */
    fun setEid(eid: String?) {
        this.eid = eid
    }
}
