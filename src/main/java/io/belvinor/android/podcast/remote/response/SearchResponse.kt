/*
 * Adds an optional HighlightWord to a ListResponse of RemoteItem search results; it stays null
 * when absent.
 */
package io.belvinor.android.podcast.remote.response

import io.belvinor.android.podcast.remote.gson.RemoteItem
import io.belvinor.android.podcast.remote.model.HighlightWord

class SearchResponse : ListResponse<RemoteItem>() {
    var highlightWord: HighlightWord ?= null
}
