/*
 * Declares a presenter with start and destroy steps, extending PlaylistLoadView.
 */
package io.belvinor.android.podcast.app.episodelist

import io.belvinor.android.podcast.app.playlist.memory.api.PlaylistLoadView

interface EpisodePresenter : PlaylistLoadView {

  fun start()

  fun onDestroy()
}
