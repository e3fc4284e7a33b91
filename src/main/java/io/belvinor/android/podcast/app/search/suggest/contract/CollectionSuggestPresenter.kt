/*
 * Contract for the presenter behind one collection suggestion row, which is bound to an item and
 * then reacts to taps on it.
 */
package io.belvinor.android.podcast.app.search.suggest.contract

import io.belvinor.android.podcast.model.wrapper.model.SearchSuggestedCollectionWrapper

interface CollectionSuggestPresenter {

  fun bindCollection(wrapper: SearchSuggestedCollectionWrapper)

  fun onItemClick()
}
