/*
 * Records show-notes clicks and content views for an episode that is shown with a pilot label.
 * Both public methods go through the private track helper, which builds one event inside
 * trackEvent. It adds the page names, the episode content info, a content add-info block tagged
 * PILOT_LABEL with the caller's title, and the wrapper info. The caller's click or view event is
 * added last.
 */
package io.belvinor.android.podcast.app.episodetrack

import com.ralrero.podcast.proto.ContentType
import com.ralrero.podcast.proto.PageName
import io.belvinor.android.podcast.app.singleton.event.EventEditor
import io.belvinor.android.podcast.app.singleton.event.addClickEvent
import io.belvinor.android.podcast.app.singleton.event.addContentInfo
import io.belvinor.android.podcast.app.singleton.event.addPageNames
import io.belvinor.android.podcast.app.singleton.event.orUnspecified
import io.belvinor.android.podcast.app.singleton.event.addViewEvent
import io.belvinor.android.podcast.app.singleton.event.trackEvent
import io.belvinor.android.podcast.model.getEid
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper

object PilotTracker {

    fun trackShowNotes(
        epiWrapper: EpisodeWrapper,
        pilotTitle: String,
        pageNames: Pair<PageName, PageName?>
    ) {
        track(epiWrapper, pilotTitle, pageNames) { addClickEvent("shownotes_click") }
    }

    fun trackContentView(
        wrapper: EpisodeWrapper,
        pilotTitle: String,
        pageNames: Pair<PageName, PageName?>
    ) {
        track(wrapper, pilotTitle, pageNames) { addViewEvent("content_view") }
    }

    // Fills the shared pilot label fields; [addEvent] adds the event itself.
    private fun track(
        wrapper: EpisodeWrapper,
        pilotTitle: String,
        pageNames: Pair<PageName, PageName?>,
        addEvent: EventEditor.() -> Unit
    ) {
        trackEvent {
            // A null second page name falls back through orUnspecified, so the event still gets a
            // full pair.
            addPageNames(pageNames.first to pageNames.second.orUnspecified())
            addContentInfo(ContentType.EPISODE, getEid(wrapper))
            // Unlike CommentTracker, this event gets no current-playing or read-track info. The
            // pilot title is put in the add-info block instead.
            updateContentAddInfo {
                type = "PILOT_LABEL"
                title = pilotTitle
            }
            addEpisodeWrapperInfo(wrapper)
            addEvent()
        }
    }
}
