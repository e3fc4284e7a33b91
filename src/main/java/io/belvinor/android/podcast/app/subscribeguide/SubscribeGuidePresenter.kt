/*
 * Wraps one PodcastStore for a single pid and passes podcast reads and listener registrations
 * through to it. Push and subscription toggles change the shared Podcast object in place and call
 * store.notifyLoaded before the request is sent. On success the server's Podcast is stored; on
 * failure the same object is flipped back. showSubscribeGuide loads the guide together with one
 * podcast and keeps the guide's finishedEpisodeCountText, which a later canSubscribe call adds to
 * its tracking info, so the guide has to load first for that text to be sent.
 */
package io.belvinor.android.podcast.app.subscribeguide

import io.reactivex.Completable
import io.belvinor.android.podcast.app.subscribe.presenter2.SubscribeUseCase
import io.belvinor.android.podcast.app.podlist.contract2.SubscribeView
import io.belvinor.android.podcast.app.podcast.detail.store.PodcastStore
import io.belvinor.android.podcast.app.push.event.PodcastPush
import io.belvinor.android.podcast.app.singleton.eventbus.EventBusHelper
import io.belvinor.android.podcast.app.subscribe.model.PodcastHolder
import io.belvinor.android.podcast.app.track.PageTrackable
import io.belvinor.android.podcast.model.isSubscribed
import io.belvinor.android.podcast.model.setSubscriptionStatus
import io.belvinor.android.podcast.remote.api.PodcastApi
import io.belvinor.android.podcast.remote.api.PodcastApi2
import io.belvinor.android.podcast.remote.model.Podcast
import io.belvinor.android.podcast.remote.model.PodcastSubscribeGuide
import io.belvinor.android.podcast.remote.model.User
import io.reactivex.rxkotlin.zipWith

class SubscribeGuidePresenter(
    override val pid: String
) : SubscribeView {

    /**
     * Every getter, listener and optimistic update here goes through this one store, so all of
     * them see the same Podcast instance.
     */
    private val store = PodcastStore(pid, true)

    /**
     * Set from outside; when it is non-null at subscribe time, it is copied into the request's app
     * info.
     */
    var utmSource: String? = null
    /**
     * Stays null until a guide loads with show set, and in that case canSubscribe adds no content
     * info.
     */
    private var finishedEpisodeCountText: String? = null

    override fun addOnPodcastChanged(listener: (Podcast) -> Unit) {
        store.addLoadListener(listener)
    }

    override val podcast: Podcast?
        get() = store.podcast

    override fun syncPodcast(): Completable = store.refreshPodcast()

    override fun setPlayerAction(event: PodcastHolder) {
        // Only an event whose podcast equals the current one replaces the stored copy; any other
        // event is dropped.
        val podcast = event.podcast.takeIf { it == podcast }
        podcast?.let { store.setPodcast(it) }
    }

    override fun showSubscribeGuide(
        callback: (guide: PodcastSubscribeGuide, podcast: Podcast) -> Unit
    ) {
        // Emits only once both the guide request and one podcast from the store have succeeded,
        // and passes the pair on as a Pair.
        PodcastApi.getSubscriptionGuide(pid)
            .zipWith(store.getPodcastOnce())
            .doOnSuccess { onGuideLoaded(callback, it) }
            .subscribe()
    }

    override fun showDialog(event: PodcastPush) {
        // Updates the current object in place and then stores it, and only when the event's pid
        // matches.
        podcast?.takeIf { it.pid == event.pid }?.let {
            it.isPush = event.isPush
            store.setPodcast(it)
        }
    }

    // Toggles push locally first and reverts it if the request fails
    override fun isSubscribeGuideShown(): Boolean =
        podcast?.takeIf { it.pid != null }?.let { podcast ->
            val isPush = !podcast.isPush

            // The object now holds the new value, so the request below sends the toggled state;
            // for example, false becomes true and true is returned.
            setPushAndRefresh(podcast, isPush)

            PodcastApi2.updateSubscriptionPush(podcast)
                .doOnSuccess(this@SubscribeGuidePresenter::onPushTracked)
                .doOnError { onPushError(isPush, podcast, it) }
                .subscribe()

            // Returns the new push state at once, before the request finishes, or false when there
            // is no podcast or no pid.
            isPush
        } ?: false

    // Toggles the subscription locally first and reverts it if the request fails
    override fun canSubscribe(
        pageInfoGetter: PageTrackable,
        onPushReady: (onPush: Boolean) -> Unit
    ): Boolean {
        // No request is made in this case.
        val podcast = podcast?.takeIf { it.pid != null } ?: return false
        val isSubscribe = !podcast.isSubscribed()

        // Flips the status and adjusts the count before the request, so the UI reflects the change
        // right away.
        updateSubscription(podcast, isSubscribe)

        // This lambda only fills the tracking info sent with the subscribe request.
        SubscribeUseCase.subscribe(
            pageInfoGetter = pageInfoGetter,
            podcast = podcast
        ) {
            utmSource?.let { utm ->
                updateAppAddInfo { utmSource = utm }
            }
            finishedEpisodeCountText?.let { subscriptionGuide ->
                updateContentAddInfo {
                    type = "SUBSCRIPTION_GUIDE_TOP"
                    content = subscriptionGuide
                }
            }
        }
            .doOnSuccess {
                // onPushReady gets true only when the call subscribed and the podcast returned by
                // the server has push on.
                onPushSubscribed(
                    onPushReady = onPushReady,
                    isSubscribed = isSubscribe,
                    podcast = it
                )
            }.doOnError { onPushFailed(isSubscribe, podcast, it) }
            .subscribe()

        // This is the intended state, not a confirmed one; a later failure reverses it.
        return isSubscribe
    }

    private fun onPushSubscribed(
        onPushReady: (Boolean) -> Unit,
        isSubscribed: Boolean,
        podcast: Podcast
    ) {
        store.setPodcast(podcast)
        EventBusHelper.post(PodcastHolder(podcast))
        onPushReady(isSubscribed && podcast.isPush)
    }

    private fun onPushFailed(
        isSubscribed: Boolean,
        podcast: Podcast,
        throwable: Throwable
    ) {
        // Reverses the earlier count change; for example, 5 becomes 6 on subscribe and goes back
        // to 5 here.
        updateSubscription(podcast, !isSubscribed)
    }

    private fun onGuideLoaded(
        callback: (guide: PodcastSubscribeGuide, podcast: Podcast) -> Unit,
        pair: Pair<PodcastSubscribeGuide, Podcast>
    ) {
        val (guide, podcast) = pair
        callback(guide, podcast)
        // The callback runs whether or not the guide is shown, but the text is kept only when show
        // is set.
        if (guide.show) {
            finishedEpisodeCountText = guide.finishedEpisodeCountText
        }
    }

    private fun setPushAndRefresh(podcast: Podcast, isPush: Boolean) {
        podcast.isPush = isPush
        // Needed after each in-place change, because the store holds this same object and
        // setPodcast is not called here.
        store.notifyLoaded()
    }

    private fun onPushTracked(podcast: Podcast) {
        store.setPodcast(podcast)
        PodcastPush.sendPush(podcast)
    }

    private fun onPushError(
        isPush: Boolean,
        podcast: Podcast,
        throwable: Throwable
    ) {
        setPushAndRefresh(podcast, !isPush)
    }

    private fun updateSubscription(podcast: Podcast, isSubscribed: Boolean) {
        podcast.setSubscriptionStatus(
            if (isSubscribed) PodcastApi.SubscriptionStatus.ON else PodcastApi.SubscriptionStatus.OFF
        )
        // Never below zero: unsubscribing at a count of 0 leaves it at 0.
        podcast.subscriptionCount =
            (podcast.subscriptionCount + if (isSubscribed) 1 else -1).coerceAtLeast(0)
        store.notifyLoaded()
    }

    fun addRefreshListener(listener: () -> Unit) {
        store.addRetryCallback(listener)
    }

    override fun addPodcasterListener(listener: (List<User>) -> Unit) {
        store.addPodcasterListener(listener)
    }

    /**
     * Goes to the store's change listeners, while addOnPodcastChanged registers with its load
     * listeners.
     */
    override fun addPodcastLoadListener(listener: (Podcast) -> Unit) {
        store.addChangeListener(listener)
    }

    override fun reportPodcast(reason: String) {
        store.reportPodcast(reason)
    }
}
