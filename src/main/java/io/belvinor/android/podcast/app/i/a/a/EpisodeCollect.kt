/*
 * Toggles an episode's collected flag on the server and fetches the episode again. Only after both
 * calls complete does it flip the local flag, post a COLLECT update event with the sender and call
 * onDone with the new state.
 */
package io.belvinor.android.podcast.app.i.a.a

import io.belvinor.android.podcast.app.event.episode.EpisodeUpdateEvent
import io.belvinor.android.podcast.app.singleton.eventbus.EventBusHelper
import io.belvinor.android.podcast.model.eid
import io.belvinor.android.podcast.model.isCollected
import io.belvinor.android.podcast.model.setCollected
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.remote.api.EpisodeApi

fun EpisodeWrapper.collect(
    sender: Any,
    pageNameValues: Pair<Int?, Int?>,
    onError: () -> Unit,
    onDone: (Boolean) -> Unit = {}
) {
    // Without an eid nothing runs and neither callback fires.
    val eid = eid ?: return
    // The target state is the opposite of the current one: a collected episode sends false.
    val isCollect = isCollected().not()
    EpisodeApi.updateFavorite(eid, isCollect, pageNameValues)
        .andThen(EpisodeApi.getEpisodeCompletable(eid))
        .doOnComplete {
            setCollected(isCollect)
            EventBusHelper.post(
                EpisodeUpdateEvent(
                    this,
                    sender,
                    EpisodeUpdateEvent.EpisodeUpdateCause.COLLECT
                )
            )
            onDone(isCollect)
        }
        .doOnError {
            onError()
        }
        .subscribe()
}
