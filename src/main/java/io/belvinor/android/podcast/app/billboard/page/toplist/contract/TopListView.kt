/*
 * In TopListViewImpl, setAdapter must come first, because showTopLists appends its rows to that
 * store.
 */
package io.belvinor.android.podcast.app.billboard.page.toplist.contract

import io.belvinor.android.podcast.model.wrapper.model.TopListWrapper
import io.belvinor.android.podcast.utils.view.decoration.list.model.ListStore

interface TopListView {
    fun showTopLists(topData: List<TopListWrapper>, clipCount: Int)
    fun setAdapter(adapter: ListStore<Any>)
}
