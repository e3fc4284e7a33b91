/*
 * Implements the data side of the subscription list. Pages come from PodcastApi, ordered by the
 * persisted sort mode, and are wrapped as SubPodWrapper. Sort and style settings live in the
 * persistence store under fixed keys. Refresh, removal and choose mode operate on the bound
 * ListStore.
 */
package io.belvinor.android.podcast.app.subscribe.model

import io.reactivex.Completable
import io.reactivex.Single
import io.belvinor.android.podcast.app.subscribe.contract.SubscribeListView
import io.belvinor.android.podcast.app.subscribe.contract.SubscribePresenter
import io.belvinor.android.podcast.remote.api.ImportApi
import io.belvinor.android.podcast.remote.api.PodcastApi
import io.belvinor.android.podcast.remote.model.Podcast
import io.belvinor.android.podcast.utils.preference.PersistenceHolder
import io.belvinor.android.podcast.utils.view.decoration.list.model.ListStore

class SubscribeModel : SubscribeListView {

    /**
     * Null until bindRequester is called. refresh, removePodcast and setChooseMode do nothing
     * before that.
     */
    private var requester: ListStore<SubPodWrapper>? = null

    /**
     * Reads the sort mode on every call, so a saved change takes effect on the next page or
     * refresh; next is the paging cursor, passed through unchanged.
     */
    override fun loadPage(next: Any?): Single<Pair<List<SubPodWrapper>, Any?>> {
        val order = getSortMode().toSortOrder()
        return PodcastApi.getSortedSubscriptions(order.first, order.second, next)
                .map { it.wrapPodcasts() }
    }

    /**
     * Wraps each podcast with chooseMode false and keeps the cursor as it is.
     */
    private fun Pair<List<Podcast>, Any?>.wrapPodcasts(): Pair<List<SubPodWrapper>, Any?> =
            (first.map { SubPodWrapper(it) }) to second

    override fun importPodcasts(rss: List<String>): Completable = ImportApi.createImport(rss)

    override fun getSortMode(): SubscribePresenter.SortMode = PersistenceHolder.persistence.get("subscribe_page_sort_mode", SubscribePresenter.SortMode.SUBSCRIBE_DESC)

    // 1 = cover wall, 2 = list
    override fun getStyleMode(): Int = PersistenceHolder.persistence.get("subscribe_page_style_mode", 1)

    override fun saveSortMode(mode: SubscribePresenter.SortMode) {
        PersistenceHolder.persistence.put("subscribe_page_sort_mode", mode)
    }

    override fun setStyleMode(style: Int) {
        PersistenceHolder.persistence.put("subscribe_page_style_mode", style)
    }

    override fun bindRequester(requester: ListStore<SubPodWrapper>) {
        this.requester = requester
    }

    override fun refresh() {
        requester?.refresh()
    }

    override fun removePodcast(podcast: Podcast) {
        // A fresh wrapper can find the stored one because SubPodWrapper equality ignores
        // chooseMode.
        requester?.remove(SubPodWrapper(podcast))
    }

    override fun setChooseMode(chooseMode: Boolean) {
        // Every item is replaced by a copy carrying the new flag, and the copies are handed back
        // through addAll.
        requester?.let { requester ->
            val wrappers = requester.items.map { it.copy(chooseMode = chooseMode) }
            requester.addAll(wrappers)
        }
    }
}
