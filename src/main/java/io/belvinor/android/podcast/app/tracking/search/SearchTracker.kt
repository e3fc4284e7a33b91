/*
 * Logs a click on a search suggestion list entry, either a podcast or a keyword suggestion. Both
 * methods build one event with read-track info, page names, search info and the same click name.
 * Only the podcast variant adds content info, and the search type tells the two apart.
 */
package io.belvinor.android.podcast.app.tracking.search

import com.ralrero.podcast.proto.ContentType
import com.ralrero.podcast.proto.PageName
import io.belvinor.android.podcast.app.singleton.event.addClickEvent
import io.belvinor.android.podcast.app.singleton.event.addContentInfo
import io.belvinor.android.podcast.app.singleton.event.addPageNames
import io.belvinor.android.podcast.app.singleton.event.addReadTrackInfo
import io.belvinor.android.podcast.app.singleton.event.trackEvent
import io.belvinor.android.podcast.remote.model.Podcast
import io.belvinor.android.podcast.remote.model.Suggestion

object SearchTracker {

    fun trackPodcastSearch(
        query: String?,
        suggestionText: String?,
        podcast: Podcast,
        pageNames: Pair<PageName, PageName>
    ) {
        trackEvent {
            addContentInfo(ContentType.PODCAST, podcast.pid)
            addReadTrackInfo(podcast.readTrackInfo)
            addPageNames(pageNames)
            updateSearchInfo {
                type = "podcast"
                // A null query or suggestion text is stored as an empty string, so these search
                // fields never receive null.
                this.query = query.orEmpty()
                this.suggestion = suggestionText.orEmpty()
            }
            addClickEvent("search_suggestion_list_click")
        }
    }

    fun trackSuggestionSearch(
        query: String?,
        suggestionText: String?,
        suggestion: Suggestion,
        pageNames: Pair<PageName, PageName>
    ) {
        trackEvent {
            // Unlike trackPodcastSearch, this path has no addContentInfo call, and the event is
            // marked only by the keyword type.
            addReadTrackInfo(suggestion.readTrackInfo)
            addPageNames(pageNames)
            updateSearchInfo {
                type = "keyword"
                this.query = query.orEmpty()
                // this.suggestion targets the search info field, because a bare suggestion would
                // resolve to the Suggestion parameter.
                this.suggestion = suggestionText.orEmpty()
            }
            addClickEvent("search_suggestion_list_click")
        }
    }
}
