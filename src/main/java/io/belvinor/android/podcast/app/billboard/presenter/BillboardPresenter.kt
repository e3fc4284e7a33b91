/*
 * BillboardPresenter takes a group of top lists and keeps the entries that have an id, a category
 * and a title as BillboardItems, which are later used to build category URLs. It sizes the pager
 * from the longest list and passes the raw data to model. The expanded flag on a group is cleared
 * on first use, so a new group scrolls back to the start only once. showTitle, refresh and
 * showItems come from the adapter and its view holders, and refresh uses whatever provider was
 * last set through setEpisodeProvider.
 */
package io.belvinor.android.podcast.app.billboard.presenter

import io.belvinor.android.podcast.app.episodelist.item.TopListGroup
import io.belvinor.android.podcast.app.preload.preloadEpisodes
import io.belvinor.android.podcast.app.toplist.model.BillboardItem
import io.belvinor.android.podcast.app.billboard.page.toplist.contract.TopListPageView
import io.belvinor.android.podcast.app.billboard.page.toplist.contract.TopListPresenter
import io.belvinor.android.podcast.app.billboard.page.toplist.contract.TopListView
import io.belvinor.android.podcast.app.billboard.page.toplist.impl.TopListHeaderItem
import io.belvinor.android.podcast.app.singleton.cosmos.topListUrl
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper

class BillboardPresenter(
    private val view: TopListPresenter,
    private val model: TopListView
) : TopListPageView {

    private var items: List<BillboardItem>? = null

    override fun showInfo(billboard: TopListGroup) {
        // Equality decides whether to rebuild, so a group that equals the current one is ignored.
        if (billboard == this.billboard) {
            // same data as before, nothing to update
            return
        }
        this.billboard = billboard
        // Entries missing any of the three fields are dropped, so the non-null assertions in map
        // run only on filtered entries.
        items = billboard.data.filter { !it.id.isNullOrEmpty() && !it.category.isNullOrEmpty() && !it.title.isNullOrEmpty() }
            .map { BillboardItem(it.id!!, it.category!!, it.title!!) }
        // For lists of sizes 2 and 5 this gives 5, and for sizes 1 and 2 it gives 3. For empty
        // data maxOrNull is null and the result is 0.
        val scroll = billboard.data.map { it.items.size }.maxOrNull()?.coerceAtLeast(3) ?: 0
        view.setMaxItemCount(scroll)
        model.showTopLists(billboard.data, scroll)
        // The expanded flag is consumed here, so the scroll back to the start and the first-page
        // selection happen once per group.
        if (billboard.expanded) {
            billboard.expanded = false
            view.scrollToStart()
            view.selectPageAt(0)
        }
    }

    private var billboard: TopListGroup? = null

    var episodesProvider: () -> List<EpisodeWrapper> = { emptyList() }

    override fun setEpisodeProvider(provider: () -> List<EpisodeWrapper>) {
        episodesProvider = provider
    }

    override fun showTitle(category: String) {
        // items is still null if showInfo has not run yet.
        view.openUrl(topListUrl(category, items))
    }

    override fun refresh() {
        preloadEpisodes(episodesProvider())
    }

    override fun showItems(list: List<Any>) {
        // One page exists per header item, so for a list with 4 TopListHeaderItem rows the page
        // count is 4.
        val loadedCount = list.count { it is TopListHeaderItem }
        view.setPageCount(loadedCount)
    }
}
