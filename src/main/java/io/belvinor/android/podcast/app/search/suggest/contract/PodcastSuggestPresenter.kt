/*
 * Contract for the presenter behind one podcast suggestion row, which is bound to an item and then
 * reacts to taps on it.
 */
package io.belvinor.android.podcast.app.search.suggest.contract

import io.belvinor.android.podcast.model.wrapper.model.AutoCompletePodcastWrapper

interface PodcastSuggestPresenter {

  fun bindPodcast(wrapper: AutoCompletePodcastWrapper)

  fun onItemClick()
}
