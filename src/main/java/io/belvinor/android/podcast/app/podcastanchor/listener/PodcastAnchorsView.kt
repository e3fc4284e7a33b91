/*
 * Display contract for a podcast's anchor row: a list of anchor users, or the podcast's author.
 */
package io.belvinor.android.podcast.app.podcastanchor.listener

import io.belvinor.android.podcast.remote.model.Podcast
import io.belvinor.android.podcast.remote.model.User

interface PodcastAnchorsView {
  fun showAnchors(anchors: List<User>, podcast: Podcast?)
  fun showAuthor(podcast: Podcast, showUpdate: Boolean)
}
