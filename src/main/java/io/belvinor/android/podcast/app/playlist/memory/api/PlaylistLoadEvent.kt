/*
 * Kinds of playlist load events: initial, refresh, and four failure cases.
 */
package io.belvinor.android.podcast.app.playlist.memory.api

internal enum class PlaylistLoadEvent {
    INIT_LOAD,
    REFRESH,
    ADD_FAIL,
    REMOVE_FAIL,
    MOVE_FAIL,
    CLEAR_ALL_FAIL,
}
