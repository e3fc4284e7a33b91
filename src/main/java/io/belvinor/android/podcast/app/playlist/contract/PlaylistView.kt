/*
 * Declares what the playlist view shows: the list, the play state and widget updates.
 */
package io.belvinor.android.podcast.app.playlist.contract

interface PlaylistView {

  fun showPlaylist()

  fun setPlaying(playing: Boolean)

  fun updateWidgets(appWidgetIds: IntArray)
}
