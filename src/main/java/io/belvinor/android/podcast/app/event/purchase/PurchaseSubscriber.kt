/*
 * Splits two EventBus event types onto two callbacks. EventBus chooses the overload by the posted
 * object's type: a PbPodcastHolder goes to buyCallback and a PodcastHolder goes to
 * subscribeCallback.
 */
package io.belvinor.android.podcast.app.event.purchase

import io.belvinor.android.podcast.app.pay.podcast.model.PbPodcastHolder
import io.belvinor.android.podcast.app.subscribe.model.PodcastHolder
import org.greenrobot.eventbus.Subscribe

class PurchaseSubscriber(
    private val buyCallback: (PbPodcastHolder) -> Unit,
    private val subscribeCallback: (PodcastHolder) -> Unit
) {

    @Subscribe
    fun onEvent(event: PbPodcastHolder) {
        buyCallback.invoke(event)
    }

    @Subscribe
    fun onEvent(event: PodcastHolder) {
        subscribeCallback.invoke(event)
    }
}
