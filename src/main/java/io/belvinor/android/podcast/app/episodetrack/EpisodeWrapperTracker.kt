/*
 * Records editor-pick episode events for click and view actions. Each public method passes an
 * event down to trackEpisodeWrapper. That method opens a single trackEvent and fills the content
 * id, the EDITOR_PICK type, the page names and the purchase info. Only after those does it add the
 * click or view event from the supplied block.
 */
package io.belvinor.android.podcast.app.episodetrack

import com.ralrero.podcast.proto.ContentType
import com.ralrero.podcast.proto.PageName
import io.belvinor.android.podcast.app.singleton.event.EventEditor
import io.belvinor.android.podcast.app.singleton.event.addClickEvent
import io.belvinor.android.podcast.app.singleton.event.addContentInfo
import io.belvinor.android.podcast.app.singleton.event.addPageNames
import io.belvinor.android.podcast.app.singleton.event.addViewEvent
import io.belvinor.android.podcast.app.singleton.event.trackEvent
import io.belvinor.android.podcast.model.eid
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper

object EpisodeWrapperTracker {
    fun trackShownotesClick(
        wrapper: EpisodeWrapper,
        pageNames: Pair<PageName, PageName>
    ) = wrapper.trackWithClick(pageNames, "shownotes_click")

    fun trackPodcastClick(
        wrapper: EpisodeWrapper,
        pageNames: Pair<PageName, PageName>
    ) = wrapper.trackWithClick(pageNames, "podcast_click")

    fun trackCommentClick(
        wrapper: EpisodeWrapper,
        pageNames: Pair<PageName, PageName>
    ) = wrapper.trackWithClick(pageNames, "comment_click")

    /**
     * Carries the same info as the click methods but adds a view event named content_view.
     */
    fun trackContentView(
        wrapper: EpisodeWrapper,
        pageNames: Pair<PageName, PageName>
    ) = wrapper.trackEpisodeWrapper(pageNames) { addViewEvent("content_view") }

    /**
     * Shared by the three click methods, which differ only in event name.
     */
    private fun EpisodeWrapper.trackWithClick(
        pageNames: Pair<PageName, PageName>,
        eventName: String
    ) = trackEpisodeWrapper(pageNames) { addClickEvent(eventName) }

    // Fills the shared episode info (marked as editor pick), then runs the caller's block
    private fun EpisodeWrapper.trackEpisodeWrapper(
        pageNames: Pair<PageName, PageName>,
        block: EventEditor.() -> Unit
    ) {
        trackEvent {
            // The label is required because inside trackEvent the receiver is the EventEditor, not
            // the wrapper.
            addContentInfo(ContentType.EPISODE, this@trackEpisodeWrapper.eid)
            updateContentAddInfo { type = "EDITOR_PICK" }
            addPageNames(pageNames)
            // Reads the wrapper's raw episode, so purchase state is added only for paid episodes.
            addEpisodeWrapperInfo(this@trackEpisodeWrapper)
            block()
        }
    }
}
