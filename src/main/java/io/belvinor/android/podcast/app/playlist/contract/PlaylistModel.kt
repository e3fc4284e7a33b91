/*
 * Declares the playlist widget's state and actions: episodes, play state, progress, playing by
 * index and release.
 */
package io.belvinor.android.podcast.app.playlist.contract

import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper

interface PlaylistModel {

  val episodes: List<EpisodeWrapper>

  fun onAppWidgetIdsChanged(appWidgetIds: IntArray)

  fun isPlaying(): Boolean

  val progress: Float

  fun playEpisode(index: Int)

  fun release()
}
