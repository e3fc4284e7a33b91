/*
 * Contract that the card wiring calls into: bind data, handle a card click and toggle the
 * subscription.
 */
package io.belvinor.android.podcast.app.recommend.contract

import io.belvinor.android.podcast.model.wrapper.model.PodcastWrapper

interface PodcastPresenter {
  fun bindPodcast(podWrapper: PodcastWrapper)
  fun onPodcastClick()
  fun toggleSubscribe(): Boolean
}
