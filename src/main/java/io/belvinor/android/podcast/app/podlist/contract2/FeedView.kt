/*
 * Declares a paged feed of mixed items: PageLoader<Any> supplies pages, bindModel gives the
 * podcast, setView gives the list to refresh, and the listener setters receive header data and
 * bulletins; HomePresenterImpl implements it.
 */
package io.belvinor.android.podcast.app.podlist.contract2

import io.belvinor.android.podcast.app.podcast.detail.contract.PodcastListenerSource
import io.belvinor.android.podcast.app.subscribeguide.PodEpiTitleData
import io.belvinor.android.podcast.remote.model.Bulletin
import io.belvinor.android.podcast.utils.view.adapter.builder.PageLoader
import io.belvinor.android.podcast.utils.view.decoration.list.model.ListStore

interface FeedView : PageLoader<Any> {
    fun bindModel(model: PodcastListenerSource)
    fun setView(view: ListStore<Any>)
    fun setRefreshing(force: Boolean)
    fun setFilterLabels(labels: List<String>)
    fun getPid(): String
    /**
     * In HomePresenterImpl the callback runs once, when the next page load ends.
     */
    fun loadThen(callback: () -> Unit)

    fun setResultListener(listener: (PodEpiTitleData) -> Unit)
    fun setBulletinListener(listener: (Bulletin) -> Unit)
}
