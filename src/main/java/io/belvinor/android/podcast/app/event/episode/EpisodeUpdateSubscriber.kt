/*
 * Forwards each EpisodeUpdateEvent that EventBus delivers straight to the onEvent lambda, once
 * this object is registered.
 */
package io.belvinor.android.podcast.app.event.episode

import org.greenrobot.eventbus.Subscribe

class EpisodeUpdateSubscriber(private val onEvent: (EpisodeUpdateEvent) -> Unit) {

    @Subscribe
    fun onUpdate(event: EpisodeUpdateEvent) {
        onEvent.invoke(event)
    }
}
