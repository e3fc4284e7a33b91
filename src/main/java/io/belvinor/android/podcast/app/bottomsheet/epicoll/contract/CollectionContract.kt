/*
 * Declares the collection sheet's actions: refresh, open the collection, close, and add to
 * playlist.
 */
package io.belvinor.android.podcast.app.bottomsheet.epicoll.contract

import io.belvinor.android.podcast.app.episode.ui.contract.EpisodeProgressSource

interface CollectionContract : EpisodeProgressSource {

  fun refresh()

  fun showCollection()

  fun close()

  fun addToPlaylist()
}
