/*
 * Contract for a keyword-driven single-list loader, adding result store attachment, clearing,
 * parameter updates and refresh to PageLoader.
 */
package io.belvinor.android.podcast.app.search.view

import io.belvinor.android.podcast.app.search.index.model.SearchParam
import io.belvinor.android.podcast.utils.view.adapter.builder.PageLoader
import io.belvinor.android.podcast.utils.view.decoration.list.model.ListStore

interface SearchView : PageLoader<Any> {

    fun setResultCallback(resultCallback: ListStore<Any>)

    fun clear()

    fun updateParam(param: SearchParam)

    fun refresh()
}
