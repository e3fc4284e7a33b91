/*
 * Loads the episode square for the given user ids and decides, on each load, whether the
 * controller keeps its items. The last loaded list is remembered, and each new load is compared
 * with it by episode id. The listener is then told the result, and the load returns either the
 * controller's current items or an empty list.
 */
package io.belvinor.android.podcast.app.pilot.square.presenter

import io.belvinor.android.podcast.app.pilot.square.contract.EpisodeListView
import io.belvinor.android.podcast.model.convert.rx.wrapSquareEpisodes
import io.belvinor.android.podcast.model.wrapper.model.EpisodeExtraWrapper
import io.belvinor.android.podcast.remote.api.EpisodeApi
import io.belvinor.android.podcast.utils.list.contentEqualBy
import io.belvinor.android.podcast.utils.view.decoration.list.model.ListStore
import io.reactivex.Single

class EpisodeListPresenter(
    private val userIds: List<String>?,
) : EpisodeListView {
    private var controller: ListStore<EpisodeExtraWrapper>? = null
    private var onLoaded: ((List<EpisodeExtraWrapper>, Boolean) -> Unit)? = null

    private var items: List<EpisodeExtraWrapper> = emptyList()

    override fun clearContent() {
        controller?.refresh()
    }

    override fun setController(controller: ListStore<EpisodeExtraWrapper>) {
        this.controller = controller
    }

    override fun showList(list: List<EpisodeExtraWrapper>) {
        controller?.addAll(list)
    }

    override fun setOnLoadedListener(block: (List<EpisodeExtraWrapper>, Boolean) -> Unit) {
        onLoaded = block
    }

    /**
     * loadMoreKey plays no part in the request, so every call fetches the same list; the key is
     * only echoed back in the result.
     */
    override fun loadPage(loadMoreKey: Any?): Single<Pair<List<EpisodeExtraWrapper>, Any?>> =
        EpisodeApi.listSquare(userIds = userIds)
            .wrapSquareEpisodes()
            .map { list ->
                val changed = !items.contentEqualBy(list) { wrapper.raw.eid }
                items = list
                // The listener sees the new list before the caller receives the page.
                onLoaded?.invoke(items, changed)
                // Unchanged content keeps the items already shown; changed content starts empty.
                (if (changed) emptyList<EpisodeExtraWrapper>() else controller?.items
                    .orEmpty()) to loadMoreKey
            }
}
