/*
 * Contract for a list that takes items, optional search params and refresh requests.
 */
package io.belvinor.android.podcast.app.search.view

import io.belvinor.android.podcast.app.search.index.model.SearchParam

interface SearchListView {

    fun setItems(items: List<*>)

    fun updateParam(param: SearchParam?)

    fun refresh()
}
