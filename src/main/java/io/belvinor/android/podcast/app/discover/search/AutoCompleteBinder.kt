/*
 * Builds the auto-complete suggestion list under the search box and returns the SearchListView
 * that search input drives. A SuggestionPresenter that reads `binding.rootPageNames` is wrapped by
 * a SearchResultPresenter. `setupAutoComplete` then configures the `rvAutoComplete` adapter:
 * per-type ids, view types and view holder factories. The adapter's requester is registered as the
 * suggestion presenter's result callback, and every result it delivers is pushed back into the
 * returned presenter through `setItems`.
 */
package io.belvinor.android.podcast.app.discover.search

import io.belvinor.android.podcast.app.binding.AutoCompleteSearchHolderBinding
import io.belvinor.android.podcast.app.binding.SearchLayoutBinding
import io.belvinor.android.podcast.app.binding.ViewHolderAutoCompleteCollectionBinding
import io.belvinor.android.podcast.app.binding.ViewHolderAutoCompletePodcastBinding
import io.belvinor.android.podcast.app.search.holder2.CommonItemViewHolder
import io.belvinor.android.podcast.app.search.holder2.ItemViewHolder
import io.belvinor.android.podcast.app.search.holder2.WrapperViewHolder
import io.belvinor.android.podcast.app.search.presenter.SuggestionPresenter
import io.belvinor.android.podcast.app.search.presenter2.SearchResultPresenter
import io.belvinor.android.podcast.app.search.view.HistoryView
import io.belvinor.android.podcast.app.search.view.SearchInputView
import io.belvinor.android.podcast.app.search.view.SearchListView
import io.belvinor.android.podcast.app.search.view.SearchView
import io.belvinor.android.podcast.app.singleton.event.rootPageNames
import io.belvinor.android.podcast.model.wrapper.model.AutoCompletePodcastWrapper
import io.belvinor.android.podcast.model.wrapper.model.SearchSuggestedCollectionWrapper
import io.belvinor.android.podcast.model.wrapper.model.SuggestionWrapper
import io.belvinor.android.podcast.remote.model.UnknownData
import io.belvinor.android.podcast.utils.view.adapter.builder.createSimple
import io.belvinor.android.podcast.utils.view.inflater

class AutoCompleteBinder(private val binding: SearchLayoutBinding) {

  fun createAutoCompletePresenter(
    searchCommonPresenter: HistoryView,
    searchCommonView: SearchInputView,
  ): SearchListView {
    // The page names are passed as a lambda, so they are read each time the presenter invokes it
    // rather than once here.
    val suggestionPresenter =
      SuggestionPresenter { binding.rootPageNames }
    // The same suggestionPresenter is passed both here and to setupAutoComplete. The returned list
    // view and the adapter therefore share one suggestion source.
    val searchResultPresenter: SearchListView =
      SearchResultPresenter(suggestionPresenter, searchCommonView)
    setupAutoComplete(
      binding,
      suggestionPresenter,
      searchCommonPresenter,
      searchResultPresenter
    )

    return searchResultPresenter
  }

  private fun setupAutoComplete(
    layoutBinding: SearchLayoutBinding,
    suggestionPresenter: SearchView,
    searchCommonPresenter: HistoryView,
    resultPresenter: SearchListView,
  ) {
    // The whole adapter chain ends in `helper().requester()`, and that requester becomes the
    // suggestion presenter's result callback.
    suggestionPresenter.setResultCallback(
      layoutBinding.rvAutoComplete
        .createSimple {
          model {
            // Each supported wrapper yields its own id, and UnknownData yields null. Any other
            // type throws IllegalStateException. A new wrapper type therefore needs a branch here,
            // in positionFunction and a factory in vh.
            titleGetter { data ->
              when (data) {
                is AutoCompletePodcastWrapper -> data.raw.pid
                is SuggestionWrapper -> data.raw.id()
                is SearchSuggestedCollectionWrapper -> data.raw.id
                is UnknownData -> null
                else -> throw IllegalStateException("Can't handle type: ${data.javaClass}")
              }
            }
            configRequester {
              // Every result the requester reports is forwarded unchanged to the returned list
              // view.
              listeners().onResult {
                resultPresenter.setItems(it)
              }
            }
            // Known wrappers map to fixed type constants. Anything else keeps the adapter's own
            // view type (0 for UnknownData, which gets an empty holder).
            positionFunction { data, position ->
              when (data) {
                is AutoCompletePodcastWrapper -> podcastType
                is SuggestionWrapper -> suggestionType
                is SearchSuggestedCollectionWrapper -> collectionType
                else -> position
              }
            }
            setModel(suggestionPresenter)
            disableAutoRefresh()
          }
          // One holder factory per fixed view type. All three holders receive the same
          // HistoryView.
          vh {
            putFactory(podcastType) { parent ->
              CommonItemViewHolder(
                ViewHolderAutoCompletePodcastBinding.inflate(parent.inflater, parent, false), searchCommonPresenter
              )
            }
            putFactory(suggestionType) { parent ->
              ItemViewHolder(
                AutoCompleteSearchHolderBinding.inflate(parent.inflater, parent, false), searchCommonPresenter
              )
            }
            putFactory(collectionType) { parent ->
              WrapperViewHolder(
                ViewHolderAutoCompleteCollectionBinding.inflate(
                  parent.inflater, parent, false
                ),
                searchCommonPresenter
              )
            }
          }
        }.helper().requester()
    )
  }

  /**
   * Fixed view type ids shared by positionFunction and the vh factories. Each constant must be
   * used in both places for its wrapper to get a holder.
   */
  companion object {
    private const val suggestionType = 12

    private const val podcastType = 11

    private const val collectionType = 13
  }
}
