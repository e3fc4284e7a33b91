/*
 * Lets the presenter open a route path and read page names for tracking.
 */
package io.belvinor.android.podcast.app.station.ui.episode.contract

import com.ralrero.podcast.proto.PageName

interface EpisodePlayerView {
    fun openPath(path: String)
    fun getPageName(): Pair<PageName, PageName>
}
