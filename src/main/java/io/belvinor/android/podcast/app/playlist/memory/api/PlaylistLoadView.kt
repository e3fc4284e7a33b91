/*
 * Contract for showing or hiding the playlist's loading and refreshing indicators.
 */
package io.belvinor.android.podcast.app.playlist.memory.api

interface PlaylistLoadView {
    fun showLoading(show: Boolean)

    fun showRefreshing(refreshing: Boolean)
}
