/*
 * Turns pages from listFuncParam into mixed row lists for a ListStore. Each loaded page also
 * triggers a background re-fetch of its episodes by eid, and the results are written into the
 * store and into SelectionManager. First pages can gain marker rows, and a page with no next key
 * gets a trailing header row. Every other PlaylistAdapterView call edits or queries the store
 * given to setAdapter, and does nothing until setAdapter has been called.
 */
package io.belvinor.android.podcast.app.playlist.guide

import io.reactivex.Single
import io.belvinor.android.podcast.app.playlist.memory.api.PlaylistAdapterView
import io.belvinor.android.podcast.app.playlist.memory.manager.SelectionManager
import io.belvinor.android.podcast.model.convert.rx.wrapEpisodes
import io.belvinor.android.podcast.model.getEid
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.remote.api.EpisodeRemote
import io.belvinor.android.podcast.utils.preference.PersistenceHolder
import io.belvinor.android.podcast.utils.view.decoration.list.model.ListStore

class PlaylistPresenter(
    private val listFuncParam: (loadMoreKey: Any?) -> Single<Pair<List<EpisodeWrapper>, Any?>>
) : PlaylistAdapterView {

    /**
     * Tracks whether a PlaylistGuideItem row is in the store; setLoadingMore keeps the two in
     * step, and buildPlaylist reads it for first pages.
     */
    private var guideVisible: Boolean = false
    /**
     * SelectionManager calls use this property; loadPage takes its own key parameter and never
     * sets it.
     */
    var loadMoreKey: Any? = null
    private var listAdapter: ListStore<Any>? = null

    private fun saveGuideShown(shown: Boolean) {
        PersistenceHolder.persistence.put("playlist_guide_showed", shown)
    }

    private fun isGuideShown() =
        PersistenceHolder.persistence.get("playlist_guide_showed", false)

    private fun PlaylistPresenter.buildPlaylist(
        isInit: Boolean,
        it: Pair<List<EpisodeWrapper>, Any?>
    ): Pair<List<Any>, Any?> {
        val (episodes, lmk) = it
        val list = mutableListOf<Any>()
        if (isInit && this.guideVisible) {
            list.add(PlaylistGuideItem())
        }
        list.addAll(episodes)
        // the guide is shown only once, near the top of the first page
        if (isInit && !isGuideShown() && episodes.isNotEmpty()) {
            // Example: a guide row plus three episodes gives [guide, e1, e2, e3], so the footer
            // goes in at index 2, after e1; with no guide and one episode it goes at index 1, the
            // end.
            list.add(2.coerceAtMost(list.size), PlaylistFooterItem)
            saveGuideShown(true)
        }
        // A null next key marks the last page, so the header row goes after its episodes.
        if (lmk == null) {
            list.add(PlaylistHeaderItem)
        }
        return Pair(list, lmk)
    }

    private fun uploadOnLoad(load: Single<Pair<List<EpisodeWrapper>, Any?>>): Single<Pair<List<EpisodeWrapper>, Any?>> {
        // Side effect only: the page is passed on without waiting for the re-fetch.
        return load.doOnSuccess { uploadEpisodes(it) }
    }

    private fun uploadEpisodes(it: Pair<List<EpisodeWrapper>, Any?>) {
        val (episodes, _) = it
        // Episodes without an eid are not re-fetched.
        val eids = episodes.mapNotNull { episode -> episode.getEid() }
        EpisodeRemote.getEpisodesByIds(eids).wrapEpisodes()
            .doOnSuccess { storeAndNotify(it) }.subscribe()
    }

    private fun storeAndNotify(it: List<EpisodeWrapper>) {
        SelectionManager.setWrappers(loadMoreKey, it)
        // Each refreshed episode replaces the row equal to it (same eid) in the list's own queue;
        // other rows and pages stay.
        it.forEach { episode -> listAdapter?.addItem(episode) }
    }

    override fun setLoadingMore(isVisible: Boolean) {
        // Only a change of value touches the store, so repeated calls add no second guide row.
        if (guideVisible != isVisible) {
            guideVisible = isVisible
            if (isVisible) {
                listAdapter?.add(0, PlaylistGuideItem())
            } else {
                listAdapter?.removeIf { it is PlaylistGuideItem }
            }
        }
    }


    override fun getPositionFor(position: Int): Int {
        // Counts episode rows at or before the position, minus one, giving an index among episodes
        // only. For example, rows [guide, e1, footer, e2] at position 3 give 1, and a position
        // before any episode gives -1.
        val adapter = listAdapter ?: return position
        val episodes = adapter.items
            .filterIndexed { index, item ->
                index <= position && item is EpisodeWrapper
            }
        return episodes.size - 1
    }

    override fun removeAllEpisodes() {
        listAdapter?.removeIf { it is EpisodeWrapper }
    }

    override fun setAdapter(adapter: ListStore<Any>) {
        listAdapter = adapter
    }

    override fun removeFooter() {
        listAdapter?.removeIf { it is PlaylistFooterItem }
    }

    override fun removeEpisodes(wrappers: Set<EpisodeWrapper>) {
        // SelectionManager is updated only inside the callback passed to removeAll.
        listAdapter?.removeAll(wrappers.toList()) {
            val eids = wrappers.mapNotNull { it.getEid() }.toSet()
            SelectionManager.removeEids(loadMoreKey, eids)
        }
    }

    override fun notifyDataChanged(callback: () -> Unit) {
        listAdapter?.refresh(callback = callback)
    }

    override fun refreshItems() {
        listAdapter?.dispatchUpdate()
    }

    override fun loadPage(loadMoreKey: Any?): Single<Pair<List<Any>, Any?>> {
        // A null key means the first page, which decides the marker rows in buildPlaylist.
        val isInit = loadMoreKey == null
        return listFuncParam(loadMoreKey)
            .let { uploadOnLoad(it) }
            .map { buildPlaylist(isInit, it) }
    }

    override fun notifyRangeChanged(start: Int, end: Int, callback: () -> Unit) {
        listAdapter?.swapItems(start, end, callback)
    }

    override fun hasSelection(): Boolean {
        // False when no store has been set.
        return listAdapter?.items?.any { it is EpisodeWrapper } == true
    }

    override fun getItems(): List<Any> {
        return listAdapter?.items ?: emptyList()
    }
}
