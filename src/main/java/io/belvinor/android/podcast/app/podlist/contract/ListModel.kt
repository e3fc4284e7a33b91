/*
 * Contract for the data side of the related-podcast list. As a PageLoader it serves pages of
 * PodcastWrapper items, and it needs a pid before load can fetch anything.
 */
package io.belvinor.android.podcast.app.podlist.contract

import io.belvinor.android.podcast.model.wrapper.model.PodcastWrapper
import io.belvinor.android.podcast.utils.view.adapter.builder.PageLoader
import io.belvinor.android.podcast.utils.view.decoration.list.model.ListStore

interface ListModel : PageLoader<PodcastWrapper> {

    fun setPid(pid: String)

    fun load()

    fun refreshList()

    /**
     * The store given here is what refreshList later asks to refresh.
     */
    fun setListCallback(callback: ListStore<PodcastWrapper>)

    fun hasData(): Boolean
}
