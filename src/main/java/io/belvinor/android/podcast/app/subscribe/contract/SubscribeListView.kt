/*
 * Extends paged loading of wrapped podcasts with what the presenter needs from its model:
 * importing, stored sort and style settings, and list refresh, removal and choose mode.
 */
package io.belvinor.android.podcast.app.subscribe.contract

import io.reactivex.Completable
import io.belvinor.android.podcast.app.subscribe.model.SubPodWrapper
import io.belvinor.android.podcast.remote.model.Podcast
import io.belvinor.android.podcast.utils.view.adapter.builder.PageLoader
import io.belvinor.android.podcast.utils.view.decoration.list.model.ListStore

interface SubscribeListView : PageLoader<SubPodWrapper> {
    fun importPodcasts(rss: List<String>): Completable
    fun getSortMode(): SubscribePresenter.SortMode
    fun getStyleMode(): Int
    fun saveSortMode(mode: SubscribePresenter.SortMode)
    fun setStyleMode(style: Int)
    fun refresh()
    fun removePodcast(podcast: Podcast)
    /**
     * Refresh, removal and choose mode act on the store bound here.
     */
    fun bindRequester(requester: ListStore<SubPodWrapper>)
    fun setChooseMode(chooseMode: Boolean)
}
