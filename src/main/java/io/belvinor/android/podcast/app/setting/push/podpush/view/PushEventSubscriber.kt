/*
 * Adapts a lambda to an EventBus subscriber: each PodcastPush delivered to it is passed straight
 * to the handler.
 */
package io.belvinor.android.podcast.app.setting.push.podpush.view

import io.belvinor.android.podcast.app.push.event.PodcastPush
import org.greenrobot.eventbus.Subscribe

class PushEventSubscriber(private val handler: (event: PodcastPush) -> Unit) {
    @Subscribe
    fun onEvent(event: PodcastPush) {
        handler(event)
    }
}
