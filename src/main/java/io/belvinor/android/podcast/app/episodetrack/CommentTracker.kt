/*
 * Records click events for an episode's comment and show-notes entry points. Both public methods
 * pass the episode wrapper, the page-name pair and a lambda to the private track helper. Inside
 * one trackEvent block, the helper fills content, page, current-playing, read-track and wrapper
 * fields first, so both click events carry the same shared data.
 */
package io.belvinor.android.podcast.app.episodetrack

import com.ralrero.podcast.proto.ContentType
import com.ralrero.podcast.proto.PageName
import io.belvinor.android.podcast.app.singleton.event.EventEditor
import io.belvinor.android.podcast.app.singleton.event.addClickEvent
import io.belvinor.android.podcast.app.singleton.event.addContentInfo
import io.belvinor.android.podcast.app.singleton.event.addCurrentPlayingInfo
import io.belvinor.android.podcast.app.singleton.event.addPageNames
import io.belvinor.android.podcast.app.singleton.event.orUnspecified
import io.belvinor.android.podcast.app.singleton.event.addReadTrackInfo
import io.belvinor.android.podcast.app.singleton.event.trackEvent
import io.belvinor.android.podcast.model.getEid
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper

object CommentTracker {
    fun trackComment(
        wrapper: EpisodeWrapper,
        pageNames: Pair<PageName, PageName?>,
    ) {
        track(wrapper, pageNames) {
            addClickEvent("comment_click")
        }
    }

    fun trackShowNotes(wrapper: EpisodeWrapper, pageNames: Pair<PageName, PageName?>) {
        track(wrapper, pageNames) {
            addClickEvent("shownotes_click")
        }
    }

    // Fills the shared episode fields; [addEvent] adds the event itself.
    private fun track(
        wrapper: EpisodeWrapper,
        pageNames: Pair<PageName, PageName?>,
        addEvent: EventEditor.() -> Unit
    ) {
        trackEvent {
            addContentInfo(ContentType.EPISODE, getEid(wrapper))
            // A null second page name is replaced through orUnspecified, so callers can pass just
            // the first page and still produce a full pair.
            addPageNames(pageNames.first to pageNames.second.orUnspecified())
            addCurrentPlayingInfo()
            addReadTrackInfo(wrapper.raw.readTrackInfo)
            addEpisodeWrapperInfo(wrapper)
            // The caller's lambda runs last, after every shared field is set, and only adds the
            // click event itself.
            addEvent()
        }
    }
}
