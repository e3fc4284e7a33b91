/*
 * Contract for the playlist list adapter. It pages items through PageLoader, exposes and refreshes
 * its rows and removes episodes. It also drops the footer, shows load-more progress and reports
 * whether any row is selected.
 */
package io.belvinor.android.podcast.app.playlist.memory.api

import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.utils.view.adapter.builder.PageLoader
import io.belvinor.android.podcast.utils.view.decoration.list.model.ListStore

interface PlaylistAdapterView : PageLoader<Any> {

    fun getItems(): List<Any>
    fun getPositionFor(position: Int): Int

    fun removeEpisodes(wrappers: Set<EpisodeWrapper>)
    fun removeAllEpisodes()

    fun notifyRangeChanged(start: Int, end: Int, callback: () -> Unit)

    fun setAdapter(adapter: ListStore<Any>)

    fun removeFooter()

    fun notifyDataChanged(callback: () -> Unit)
    fun setLoadingMore(isVisible: Boolean)

    fun refreshItems()

    fun hasSelection(): Boolean
}
