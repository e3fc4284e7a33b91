/*
 * Fills an EventEditor from PlayTrackParams: the params' accumulated event and then the episode's
 * own tracking event are merged, then content info, the session id and episode details are added.
 */
package io.belvinor.android.podcast.app.tracking.play.params

import com.ralrero.podcast.proto.ContentType
import io.belvinor.android.podcast.app.singleton.event.EventEditor
import io.belvinor.android.podcast.app.episodetrack.addEpisodeWrapperInfo
import io.belvinor.android.podcast.app.episodetrack.addPlayInfo
import io.belvinor.android.podcast.model.getEnclosureUrl

fun EventEditor.applyPlayTrackParams(params: PlayTrackParams) {
    params.event?.let { mergeEvent(it) }
    params.epiWrapper.trackEvent?.let { mergeEvent(it) }

    contentInfo {
        type = ContentType.EPISODE
        id = params.episodeId
        // A missing enclosure URL becomes an empty string.
        url = params.epiWrapper.getEnclosureUrl().orEmpty()
    }

    playInfo {
        // sessionId is fixed per PlayTrackParams instance, so every event built from the same
        // params shares it.
        eventId = params.sessionId
    }

    addEpisodeWrapperInfo(params.epiWrapper)
    addPlayInfo(params.epiWrapper)
}
