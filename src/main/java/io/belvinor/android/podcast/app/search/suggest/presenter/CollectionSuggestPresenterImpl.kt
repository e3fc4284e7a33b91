/*
 * Presents one collection suggestion row. bindCollection keeps the wrapper and passes its title
 * and the search keyword to the view for highlighting. Later, onItemClick reads that stored
 * wrapper to log the tap, record the collection in search history and open its page.
 * bindCollection must run first, because onItemClick does nothing while the wrapper is null.
 */
package io.belvinor.android.podcast.app.search.suggest.presenter

import io.belvinor.android.podcast.app.search.index.model.HistoryRecord
import io.belvinor.android.podcast.app.search.suggest.contract.CollectionSuggestPresenter
import io.belvinor.android.podcast.app.search.suggest.contract.CollectionSuggestView
import io.belvinor.android.podcast.app.search.view.HistoryView
import io.belvinor.android.podcast.app.singleton.cosmos.episodeCollectionUrl
import io.belvinor.android.podcast.app.singleton.event.addClickEvent
import io.belvinor.android.podcast.app.singleton.event.addReadTrackInfo
import io.belvinor.android.podcast.app.singleton.event.trackEvent
import io.belvinor.android.podcast.model.wrapper.model.SearchSuggestedCollectionWrapper

class CollectionSuggestPresenterImpl(
  private val view: CollectionSuggestView,
  private val presenter: HistoryView
) : CollectionSuggestPresenter {

  /**
   * Last bound item. It is null until bindCollection runs and is replaced on every later call.
   */
  private var wrapper: SearchSuggestedCollectionWrapper? = null

  override fun onItemClick() {
    wrapper?.let { c ->
      c.raw.let {
        // The tracking event is built even when the collection has no id; the url field then
        // becomes an empty string and no navigation follows below.
        trackEvent {
          updateSearchInfo {
            query = c.keyword.orEmpty()
            type = "collection"
            suggestion = it.title.orEmpty()
            url = c.raw.id?.episodeCollectionUrl().orEmpty()
          }

          addReadTrackInfo(c.raw.readTrackInfo)
          updateContentInfo {
            id = c.raw.id.orEmpty()
          }
          addClickEvent("search_suggestion_list_click")
        }
        // History is recorded before the page opens, and both steps are skipped when the id is
        // null.
        it.id?.episodeCollectionUrl()?.let { path ->
          presenter.addHistory(HistoryRecord(it.title.orEmpty(), path))
          view.openPage(path)
        }
      }
    }
  }

  override fun bindCollection(wrapper: SearchSuggestedCollectionWrapper) {
    this.wrapper = wrapper
    // The argument order here is title first and keyword second, the reverse of the podcast and
    // text suggestion views.
    view.highlightTitle(wrapper.raw.title.orEmpty(), wrapper.keyword.orEmpty())
  }
}
