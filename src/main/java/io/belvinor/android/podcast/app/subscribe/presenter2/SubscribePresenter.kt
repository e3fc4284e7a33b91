/*
 * Flips the bound podcast's subscription optimistically. isAvailable first updates the local
 * status and count and notifies the listener. It then sends the request through SubscribeUseCase
 * and reverts the same way if the request fails. bindPodcast must run first; until then, or with
 * an empty pid or no page info, isAvailable returns false and changes nothing.
 */
package io.belvinor.android.podcast.app.subscribe.presenter2

import io.belvinor.android.podcast.app.player.contract.PodcastPlayerView
import io.belvinor.android.podcast.app.singleton.eventbus.EventBusHelper
import io.belvinor.android.podcast.app.subscribe.model.PodcastHolder
import io.belvinor.android.podcast.app.track.PageTrackable
import io.belvinor.android.podcast.model.isSubscribed
import io.belvinor.android.podcast.model.setSubscriptionStatus
import io.belvinor.android.podcast.remote.api.PodcastApi
import io.belvinor.android.podcast.remote.model.Podcast

class SubscribePresenter(private val forceSubscribe: Boolean) : PodcastPlayerView {

    var podcast: Podcast? = null
        private set
    
    private var listener: ((Boolean) -> Unit)? = null

    private fun notifyListener(result: Boolean) {
        listener?.invoke(result)
    }

    override fun bindPodcast(podcast: Podcast) {
        this.podcast = podcast
    }

    override fun isAvailable(pageInfoGetter: PageTrackable?): Boolean {
        pageInfoGetter ?: return false
        val podcast = podcast?.takeIf { !it.pid.isNullOrEmpty() } ?: return false
        // The target state is the opposite of the current one, and it is also the return value.
        val isOn = !podcast.isSubscribed()

        // Update the local state first and roll it back if the request fails
        toggleSubscription(podcast, this, isOn)

        // On success the updated podcast is posted on the event bus; on error the toggle is
        // applied in reverse.
        SubscribeUseCase
            .subscribe(podcast, pageInfoGetter, forceSubscribe)
            .doOnSuccess { trackSubscribe(it) }
            .doOnError { onSubscribeError(isOn, podcast, this, it) }
            .subscribe()

        return isOn
    }

    override fun setCompletionListener(listener: ((Boolean) -> Unit)?) {
        this.listener = listener
    }

    companion object {

        private fun toggleSubscription(podcast: Podcast, presenter: SubscribePresenter, isOn: Boolean) {
            podcast.setSubscriptionStatus(
                if (isOn) PodcastApi.SubscriptionStatus.ON
                else PodcastApi.SubscriptionStatus.OFF
            )
            with(podcast) {
                // The count is clamped at zero. Subscribing at 5 gives 6, and a rollback returns
                // it to 5, while unsubscribing at 0 stays at 0.
                subscriptionCount = (subscriptionCount + (if (isOn) 1 else -1))
                    .coerceAtLeast(0)
            }
            presenter.notifyListener(isOn)
        }

        private fun trackSubscribe(podcast: Podcast) {
            EventBusHelper.post(PodcastHolder(podcast))
        }

        private fun onSubscribeError(isOn: Boolean, podcast: Podcast, presenter: SubscribePresenter, e: Throwable) {
            toggleSubscription(podcast, presenter, !isOn)
        }

    }
}
