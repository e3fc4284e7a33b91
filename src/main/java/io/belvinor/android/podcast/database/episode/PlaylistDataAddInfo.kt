/*
 * Bundles one item with the top and replaceFirst flags given to PlaylistCache.addPlaylistData.
 */
package io.belvinor.android.podcast.database.episode

data class PlaylistDataAddInfo<T>(
  val t: T,
  val top: Boolean = true,
  val replaceFirst: Boolean = false
)
