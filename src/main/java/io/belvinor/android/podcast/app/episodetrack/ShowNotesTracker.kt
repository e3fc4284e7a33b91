/*
 * Reports a shownotes_click event for an episode from a ready pair of page names rather than a
 * PageTrackable. Unlike EpisodeTracker2, the caller's block runs first, before the page names,
 * content id and wrapper info are added. No current page, playing or read-track info is attached.
 */
package io.belvinor.android.podcast.app.episodetrack

import com.ralrero.podcast.proto.ContentType
import com.ralrero.podcast.proto.PageName
import io.belvinor.android.podcast.app.singleton.event.EventEditor
import io.belvinor.android.podcast.app.singleton.event.addClickEvent
import io.belvinor.android.podcast.app.singleton.event.addContentInfo
import io.belvinor.android.podcast.app.singleton.event.addPageNames
import io.belvinor.android.podcast.app.singleton.event.trackEvent
import io.belvinor.android.podcast.model.getEidOrEmpty
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper

object ShowNotesTracker {
    fun trackShowNotes(
        epiWrapper: EpisodeWrapper,
        pageNames: Pair<PageName, PageName>,
        trackInfoBlock: (EventEditor) -> Unit
    ) {
        trackEvent {
            trackInfoBlock(this)
            addPageNames(pageNames)
            addContentInfo(ContentType.EPISODE, epiWrapper.getEidOrEmpty())
            addEpisodeWrapperInfo(epiWrapper)
            addClickEvent("shownotes_click")
        }
    }
}
