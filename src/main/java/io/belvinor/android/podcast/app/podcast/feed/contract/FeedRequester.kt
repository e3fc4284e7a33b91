package io.belvinor.android.podcast.app.podcast.feed.contract

/**
 * Loading, error and empty states a feed view switches between.
 */
interface FeedRequester {
  fun reload()

  fun showLoading()

  fun hideLoading()

  fun showError(message: String?)

  fun showEmpty()
}
