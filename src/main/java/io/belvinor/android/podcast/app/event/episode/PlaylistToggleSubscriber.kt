/*
 * Forwards each PlaylistToggleEvent that EventBus delivers straight to the onEvent lambda, once
 * this object is registered.
 */
package io.belvinor.android.podcast.app.event.episode

import org.greenrobot.eventbus.Subscribe

class PlaylistToggleSubscriber(private val onEvent: (PlaylistToggleEvent) -> Unit) {

    @Subscribe
    fun onToggle(event: PlaylistToggleEvent) {
        onEvent.invoke(event)
    }
}
