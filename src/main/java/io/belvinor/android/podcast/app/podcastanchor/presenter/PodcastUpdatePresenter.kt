/*
 * Chooses how a podcast's hosts are shown. When the podcast has podcasters they go to showAnchors;
 * otherwise the author is shown, and showUpdate is forwarded either way.
 */
package io.belvinor.android.podcast.app.podcastanchor.presenter

import io.belvinor.android.podcast.app.podcastanchor.listener.PodcastAnchorsView
import io.belvinor.android.podcast.app.podcastanchor.listener.PodcastUpdateListener
import io.belvinor.android.podcast.remote.model.Podcast

class PodcastUpdatePresenter(private val page: PodcastAnchorsView) : PodcastUpdateListener {

  override fun update(podcast: Podcast, showUpdate: Boolean) {
    if (podcast.podcasters.isNotEmpty()) {
      // The podcast is passed only when showUpdate is true, so a null podcast tells the view to
      // leave out the update suffix.
      page.showAnchors(podcast.podcasters, if (!showUpdate) null else podcast)
    } else {
      page.showAuthor(podcast, showUpdate)
    }
  }
}
