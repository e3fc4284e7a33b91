/*
 * Sends one shownotes click event for an episode. The caller's block fills extra fields first,
 * then the content type, episode id and paid-ownership info are added.
 */
package io.belvinor.android.podcast.app.episodetrack

import com.ralrero.podcast.proto.ContentType
import io.belvinor.android.podcast.app.singleton.event.EventEditor
import io.belvinor.android.podcast.app.singleton.event.addClickEvent
import io.belvinor.android.podcast.app.singleton.event.addContentInfo
import io.belvinor.android.podcast.app.singleton.event.trackEvent
import io.belvinor.android.podcast.remote.model.Episode

object EpisodeTracker {
    fun trackEpisode(
        epi: Episode,
        trackInfoBlock: EventEditor.() -> Unit
    ) {
        trackEvent {
            // This runs first, so the fixed fields below are applied after anything the caller
            // set.
            trackInfoBlock()
            addContentInfo(ContentType.EPISODE, epi.eid)
            addAppInfo(epi)
            addClickEvent("shownotes_click")
        }
    }
}
