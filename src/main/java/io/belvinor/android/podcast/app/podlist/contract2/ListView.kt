/*
 * Declares a list screen contract for filter headers, empty and loading states, bulletins and
 * scrolling.
 */
package io.belvinor.android.podcast.app.podlist.contract2

import com.ralrero.podcast.proto.PageName
import io.belvinor.android.podcast.remote.model.Bulletin
import io.belvinor.android.podcast.app.subscribeguide.PodEpiTitleData

interface ListView {
    /**
     * Nullable, so an implementation may supply no page pair.
     */
    val pageMapping: Pair<PageName, PageName>?
    fun showFilter(data: PodEpiTitleData)
    fun setEmptyState(empty: Boolean)
    fun setLoadingState(loading: Boolean)
    fun showEmptyView()
    fun showBulletin(bulletin: Bulletin)
    fun scrollTo(position: Int)
}
