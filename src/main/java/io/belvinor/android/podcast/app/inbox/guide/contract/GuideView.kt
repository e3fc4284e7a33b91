/*
 * Operations the inbox screen calls on its presenter: holding the paging result, adding or
 * removing guide rows, reporting subscription and interest-group state, and loading indicators, on
 * top of episode progress and playlist loading callbacks.
 */
package io.belvinor.android.podcast.app.inbox.guide.contract

import io.belvinor.android.podcast.app.episode.ui.contract.EpisodeProgressSource
import io.belvinor.android.podcast.app.playlist.memory.api.PlaylistLoadView
import io.belvinor.android.podcast.remote.model.InterestTag
import io.belvinor.android.podcast.utils.view.adapter.builder.RvMakeResult

interface GuideView : EpisodeProgressSource, PlaylistLoadView {

    fun refresh()

    fun setPagingData(pagingData: RvMakeResult<Any>?)

    fun updateGuides(isSubscribed: Boolean)

    fun isSubscribedState(): Boolean

    fun hideLoading()

    fun observeInterestTags(listener: (List<InterestTag>) -> Unit)

    fun isInterestGuideGroup(): Boolean

    fun removeInterestGuides()

    fun addLoadMoreGuide()

    fun dismissSwipeGuide()
}
