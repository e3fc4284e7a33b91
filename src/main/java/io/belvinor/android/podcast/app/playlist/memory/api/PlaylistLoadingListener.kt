/*
 * Callback told the new state each time playlist loading is switched on or off.
 */
package io.belvinor.android.podcast.app.playlist.memory.api

interface PlaylistLoadingListener {

    fun onLoadingChanged(loading: Boolean)
}
