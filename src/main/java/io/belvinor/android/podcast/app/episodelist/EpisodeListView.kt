/*
 * Declares the view of a paged episode list over untyped items, with its adapter, error, loading,
 * empty and pull-to-refresh states, scrolling to top and item decorations.
 */
package io.belvinor.android.podcast.app.episodelist

import io.belvinor.android.podcast.app.episodelist.item.FlagItem
import io.belvinor.android.podcast.utils.view.adapter.builder.PageLoader
import io.belvinor.android.podcast.utils.view.decoration.list.model.ListStore

interface EpisodeListView : PageLoader<Any> {

  fun getListAdapter(): FlagItem

  fun showError()
  fun hideError()
  fun showLoading()
  fun hideLoading()
  fun isLoading(): Boolean
  fun setEmptyVisible(visible: Boolean)

  fun setRefreshing(refreshing: Boolean)
  fun scrollToTop()

  fun setItemDecoration(itemDecorationStore: ListStore<Any>)
}
