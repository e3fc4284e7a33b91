/*
 * Registers event-bus subscribers on a Context so that a list store keeps its episodes in step
 * with updates and playlist toggles from elsewhere. The two functions differ only in how the list
 * is typed and in whether an update callback runs.
 */
package io.belvinor.android.podcast.app.i.a.b

import android.content.Context
import io.belvinor.android.podcast.app.episode.ui.contract.EpisodeProgressSource
import io.belvinor.android.podcast.app.event.episode.EpisodeUpdateSubscriber
import io.belvinor.android.podcast.app.event.episode.PlaylistToggleSubscriber
import io.belvinor.android.podcast.app.singleton.eventbus.EventBusHelper
import io.belvinor.android.podcast.model.eid
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.utils.view.decoration.list.model.ListStore

fun Context.bindEpisodeEvents(
    requester: ListStore<Any>,
    hostPresenter: EpisodeProgressSource,
    updateCallback: (EpisodeWrapper) -> Unit = { }
) {
    EventBusHelper.registerWithContext(
        EpisodeUpdateSubscriber { event ->
            // Only apply updates sent by another presenter
            requester.items.firstOrNull { it == event.epiWrapper && event.sender != hostPresenter }
                ?.let {
                    // The event's wrapper, not the matched item, goes to addItem.
                    requester.addItem(event.epiWrapper)
                    updateCallback(event.epiWrapper)
                }
        },
        this
    )
    EventBusHelper.registerWithContext(
        PlaylistToggleSubscriber { event ->
            requester.items.forEach {
                if (it is EpisodeWrapper &&
                    event.eids.contains(it.eid) &&
                    it.playlistAdded != event.add
                ) {
                    it.playlistAdded = event.add
                }
            }
        },
        this
    )
}

fun Context.bindEpisodeCollect(
    requester: ListStore<EpisodeWrapper>,
    hostPresenter: EpisodeProgressSource
) {
    EventBusHelper.registerWithContext(
        EpisodeUpdateSubscriber { event ->
            requester.items.firstOrNull { it == event.epiWrapper && event.sender != hostPresenter }
                ?.let {
                    requester.addItem(event.epiWrapper)
                }
        },
        this
    )
    EventBusHelper.registerWithContext(
        PlaylistToggleSubscriber { event ->
            requester.items.filter { event.eids.contains(it.eid) && it.playlistAdded != event.add }
                .forEach {
                    it.playlistAdded = event.add
                }
        },
        this
    )
}
