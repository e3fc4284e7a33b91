/*
 * Contract for card behaviour: click, exposure, and binding a podcast in compact or full layout.
 */
package io.belvinor.android.podcast.app.podcastcard.contract

import io.belvinor.android.podcast.remote.model.Podcast

interface PodcastCardPresenter {
  fun onPodcastClick()
  fun onExposed()
  fun bind(
    data: Podcast,
    compact: Boolean
  )
}
