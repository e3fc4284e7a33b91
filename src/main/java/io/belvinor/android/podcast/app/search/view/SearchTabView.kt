/*
 * Contract for a search tab screen, extending episode progress and playlist loading with tab,
 * filter, clear, params, page name and cancel operations.
 */
package io.belvinor.android.podcast.app.search.view

import com.ralrero.podcast.proto.PageName
import io.belvinor.android.podcast.app.playlist.memory.api.PlaylistLoadView
import io.belvinor.android.podcast.app.search.index.model.SearchParam
import io.belvinor.android.podcast.app.episode.ui.contract.EpisodeProgressSource

interface SearchTabView : EpisodeProgressSource, PlaylistLoadView {

    fun setTab(tab: String)

    fun setFilter(filter: String?)

    fun clear()

    fun updateParam(param: SearchParam)

    fun getPageName(): PageName

    fun cancel()
}
