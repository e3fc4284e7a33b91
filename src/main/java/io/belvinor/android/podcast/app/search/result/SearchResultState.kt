/*
 * Holds a result page's settings until a presenter exists and then keeps it in sync. Each setter
 * stores its value and forwards it to the presenter if one is bound. bind builds the presenter
 * from the factory and replays the stored type, visibility and container pid, then the last search
 * param. Before bind, pageName falls back through orUnspecified, and clearResults does nothing.
 */
package io.belvinor.android.podcast.app.search.result

import com.ralrero.podcast.proto.ContentType
import io.belvinor.android.podcast.app.binding.MarkReadRecyclerBinding
import io.belvinor.android.podcast.app.cover.list.CoverPresenterFactory
import io.belvinor.android.podcast.app.search.view.SearchTabView
import io.belvinor.android.podcast.app.search.index.model.SearchParam
import io.belvinor.android.podcast.app.singleton.event.orUnspecified

class SearchResultState {

    private var type: String? = null
    private var presenter: SearchTabView? = null
    /**
     * Null until the first resume or pause, and bind skips it while it stays null.
     */
    private var visible: Boolean? = null
    private var containerPid: String? = null
    private var searchParam: SearchParam? = null

    fun setVisible(visible: Boolean) {
        this.visible = visible
        presenter?.showRefreshing(visible)
    }

    fun clearResults() {
        presenter?.clear()
    }

    val pageName
        get() = presenter?.getPageName().orUnspecified()

    fun getContainerPid(): String? {
        return containerPid
    }

    fun getContentType(): ContentType? {
        return if (containerPid != null) ContentType.PODCAST else null
    }

    fun search(searchParam: SearchParam) {
        // The latest param is always kept, to be replayed in bind.
        this.searchParam = searchParam
        presenter?.updateParam(searchParam)
    }

    fun setContainerPid(containerPid: String?) {
        this.containerPid = containerPid
        // A null pid is forwarded too.
        presenter?.setFilter(containerPid)
    }

    fun setType(type: String) {
        this.type = type
        presenter?.setTab(type)
    }

    fun bind(binding: MarkReadRecyclerBinding) {
        // Each bind builds a new presenter and replaces any earlier one.
        val p = CoverPresenterFactory().createPresenter(binding)
        // The replay runs in this order: tab first, then refreshing, then filter.
        type?.run { p.setTab(this) }
        visible?.run { p.showRefreshing(this) }
        containerPid?.run { p.setFilter(this) }
        // The presenter is assigned before the param is replayed, so search() forwards the param
        // to it.
        presenter = p
        searchParam?.run { search(this) }
    }
}
