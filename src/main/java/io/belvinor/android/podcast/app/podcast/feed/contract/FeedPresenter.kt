/*
 * A feed presenter loads the cards, pushes them into a ListStore, reports the loaded podcast
 * through a callback and removes the podcast.
 */
package io.belvinor.android.podcast.app.podcast.feed.contract

import io.belvinor.android.podcast.remote.model.Podcast
import io.belvinor.android.podcast.utils.view.decoration.list.model.ListStore

interface FeedPresenter {
  fun load()

  fun setPodcastCallback(block: (Podcast?) -> Unit)

  fun setRequester(requester: ListStore<Any>)

  fun removePodcast(successCallback: () -> Unit)
}
