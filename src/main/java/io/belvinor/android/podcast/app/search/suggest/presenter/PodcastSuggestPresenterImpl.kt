/*
 * Presents one podcast suggestion row. bindPodcast stores the wrapper and hands the keyword, title
 * and small image URL to the view. onItemClick uses the stored wrapper to report the search click,
 * save a history record and route to the podcast page. A paid podcast that has not been purchased
 * routes through payPodcastUrl instead of podcastUrl.
 */
package io.belvinor.android.podcast.app.search.suggest.presenter

import io.belvinor.android.podcast.app.search.index.model.HistoryRecord
import io.belvinor.android.podcast.app.search.suggest.contract.PodcastSuggestPresenter
import io.belvinor.android.podcast.app.search.suggest.contract.PodcastSuggestView
import io.belvinor.android.podcast.app.search.view.HistoryView
import io.belvinor.android.podcast.app.singleton.cosmos.payPodcastUrl
import io.belvinor.android.podcast.app.singleton.cosmos.podcastUrl
import io.belvinor.android.podcast.app.tracking.search.SearchTracker
import io.belvinor.android.podcast.model.isPaidUnpurchased
import io.belvinor.android.podcast.model.wrapper.model.AutoCompletePodcastWrapper

class PodcastSuggestPresenterImpl(val view: PodcastSuggestView, val presenter: HistoryView) :
  PodcastSuggestPresenter {

  /**
   * Null until bindPodcast runs, so taps before that do nothing.
   */
  private var wrapper: AutoCompletePodcastWrapper? = null

  override fun bindPodcast(wrapper: AutoCompletePodcastWrapper) {
    this.wrapper = wrapper
    // A missing keyword, title or image becomes an empty string, so the view always receives
    // non-null values.
    view.showPodcast(
      wrapper.keyword.orEmpty(),
      wrapper.raw.title.orEmpty(),
      wrapper.raw.image?.smallPicUrl.orEmpty()
    )
  }

  override fun onItemClick() {
    wrapper?.let { wrapper ->
      with(wrapper.raw) {
        // Tracking runs before the URL is built and does not depend on whether a URL can be built.
        SearchTracker.trackPodcastSearch(
          wrapper.keyword,
          title,
          this,
          view.pageNames
        )
      }

      with(wrapper.raw) {
        (if (isPaidUnpurchased) pid?.payPodcastUrl() else pid?.podcastUrl())?.let { path ->
          presenter.addHistory(HistoryRecord(wrapper.raw.title.orEmpty(), path))
          view.openPage(path)
        }
      }
    }
  }
}
