/*
 * Contract exposing a timeout in milliseconds and triggers for refreshing and uploading the
 * playlist.
 */
package io.belvinor.android.podcast.app.playlist.memory.api

interface PlaylistRefreshTimer {

    val timeoutMs: Long
    fun refreshPlaylist(finalListener: () -> Unit)
    fun uploadPlaylistNow(callback: (() -> Unit)?)
}
