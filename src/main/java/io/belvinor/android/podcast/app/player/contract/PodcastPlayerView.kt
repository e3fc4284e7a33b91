/*
 * Player view contract: binds a podcast, checks availability against tracking info, and takes a
 * nullable completion listener.
 */
package io.belvinor.android.podcast.app.player.contract

import io.belvinor.android.podcast.app.track.PageTrackable
import io.belvinor.android.podcast.remote.model.Podcast

interface PodcastPlayerView {

    fun setCompletionListener(listener: ((Boolean) -> Unit)?)

    fun isAvailable(info: PageTrackable?): Boolean

    fun bindPodcast(podcast: Podcast)


}
