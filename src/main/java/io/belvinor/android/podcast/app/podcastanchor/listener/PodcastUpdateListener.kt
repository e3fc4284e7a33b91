/*
 * Callback that receives a podcast to display, optionally with its update time.
 */
package io.belvinor.android.podcast.app.podcastanchor.listener

import io.belvinor.android.podcast.remote.model.Podcast

interface PodcastUpdateListener {
  fun update(podcast: Podcast, showUpdate: Boolean = false)
}
