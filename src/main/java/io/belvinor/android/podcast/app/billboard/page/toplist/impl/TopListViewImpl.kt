/*
 * Flattens top lists into rows for a ListStore. Each list gets a TopListHeaderItem, then episode
 * or podcast rows chosen by isEpisodeList, cut and padded to clipCount. The whole batch is built
 * first and appended in one addAll call.
 */
package io.belvinor.android.podcast.app.billboard.page.toplist.impl

import io.belvinor.android.podcast.app.billboard.page.toplist.contract.TopListView
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.model.wrapper.model.PodcastWrapper
import io.belvinor.android.podcast.model.wrapper.model.TopListWrapper
import io.belvinor.android.podcast.utils.collection.padWith
import kotlin.collections.take
import io.belvinor.android.podcast.utils.view.decoration.list.model.Identifiable
import io.belvinor.android.podcast.utils.view.decoration.list.model.ListStore

class TopListViewImpl : TopListView {

    /**
     * Stays null until setAdapter runs; until then showTopLists builds its rows but appends them
     * nowhere.
     */
    private var sink: ListStore<Any>? = null

    override fun showTopLists(topData: List<TopListWrapper>, clipCount: Int) {
        val items = mutableListOf<Identifiable>()
        topData.forEach { topList ->
            // A header per list, followed by its items cut and padded to clipCount
            items.add(TopListHeaderItem(topList.title.orEmpty(), topList.category))
            items.addAll(
                if (topList.isEpisodeList) {
                    // Items not of the list's type are dropped before indexing, so positions count
                    // only matching items. With clipCount 3, five episodes give a header plus rows
                    // 0 to 2. One episode gives a header, row 0 and two placeholders.
                    topList.items
                        .filterIsInstance<EpisodeWrapper>()
                        .mapIndexed { index, episode ->
                            EpisodeListItem(
                                episode,
                                topList,
                                index
                            )
                        }
                } else {
                    topList.items
                        .filterIsInstance<PodcastWrapper>()
                        .mapIndexed { index, podcast ->
                            PodcastListItem(
                                podcast,
                                topList,
                                index
                            )
                        }
                }.take(clipCount)
                    .toMutableList()
                    .padWith(clipCount, ::PlaceholderItem)
            )
        }
        this.sink?.addAll(items)
    }

    override fun setAdapter(adapter: ListStore<Any>) {
        this.sink = adapter
    }
}
