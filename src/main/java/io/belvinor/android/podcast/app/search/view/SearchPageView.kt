/*
 * Contract for a paged search tab combining page loading with highlight-word access, plus tab,
 * filter, result store, params, empty text and cancel hooks.
 */
package io.belvinor.android.podcast.app.search.view

import com.ralrero.podcast.proto.PageName
import io.belvinor.android.podcast.app.search.index.model.SearchParam
import io.belvinor.android.podcast.utils.view.adapter.builder.PageLoader
import io.belvinor.android.podcast.utils.view.decoration.list.model.ListStore

interface SearchPageView : PageLoader<Any>, HighlightProvider {

    fun setTab(tab: String)

    fun setFilter(filter: String?)

    fun setResultCallback(resultCallback: ListStore<Any>)

    fun clear()

    fun updateParam(param: SearchParam)

    fun isPodcastTab(): Boolean

    fun getPageName(): PageName

    fun getEmptyText(): String

    fun cancel()
}
