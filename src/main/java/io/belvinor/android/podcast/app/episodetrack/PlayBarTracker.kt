/*
 * Records play-bar clicks and playlist-view clicks. Page names and current-page info come from a
 * PageTrackable rather than from an explicit page-name pair.
 */
package io.belvinor.android.podcast.app.episodetrack

import com.ralrero.podcast.proto.ContentType
import io.belvinor.android.podcast.app.singleton.event.addClickEvent
import io.belvinor.android.podcast.app.singleton.event.addContentInfo
import io.belvinor.android.podcast.app.singleton.event.addCurrentPageInfo
import io.belvinor.android.podcast.app.singleton.event.addPageNamesFromGetter
import io.belvinor.android.podcast.app.singleton.event.trackEvent
import io.belvinor.android.podcast.app.track.PageTrackable
import io.belvinor.android.podcast.model.getEid
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper

object PlayBarTracker {

    fun trackPlayBar(wrapper: EpisodeWrapper?, pageInfoGetter: PageTrackable) {
        trackEvent {
            // The wrapper may be null. In that case the event carries no episode content or
            // wrapper info, only the page data and the click.
            wrapper?.let {
                addContentInfo(ContentType.EPISODE, getEid(it))
                addEpisodeWrapperInfo(it)
            }
            addPageNamesFromGetter(pageInfoGetter)
            addCurrentPageInfo(pageInfoGetter)
            addClickEvent("play_bar_click")
        }
    }

    fun trackPlaylistView(pageInfoGetter: PageTrackable) {
        trackEvent {
            addPageNamesFromGetter(pageInfoGetter)
            addCurrentPageInfo(pageInfoGetter)
            // This event never gets content info. Instead, the isPlayBar flag in the play info is
            // set to true.
            updatePlayInfo { isPlayBar = true }
            addClickEvent("view_playlist_click")
        }
    }
}
