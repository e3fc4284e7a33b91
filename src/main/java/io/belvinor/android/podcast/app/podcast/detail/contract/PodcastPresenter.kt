/*
 * Presenter contract adding loading, refreshing, clearing and podcaster actions to the paging
 * callbacks.
 */
package io.belvinor.android.podcast.app.podcast.detail.contract

interface PodcastPresenter : PagingView {
  fun load()
  fun refresh()
  fun getWebView()
  fun clear()
  fun loadThen(doneCallback: () -> Unit)
  fun showPodcasters()
}
