/*
 * Builds PlaylistAddInfo values from an episode wrapper. Each builder works on a deepCopy of the
 * wrapper with playlistAdded set to true. If deepCopy returns null, the builder returns null too.
 * toStationAddInfo chooses its flags from the shared player's current mode.
 */
package io.belvinor.android.podcast.app.playlist.guide

import io.belvinor.android.podcast.app.player.PlayerManager
import io.belvinor.android.podcast.app.playback.state.PlayerMode
import io.belvinor.android.podcast.model.deepCopy
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper

fun EpisodeWrapper.toTopAddInfo(): PlaylistAddInfo? {
    return markPlaylistAdded()?.let { PlaylistAddInfo(it, top = true, replaceFirst = true) }
}


fun EpisodeWrapper.toAddInfo(): PlaylistAddInfo? {
    return markPlaylistAdded()?.let { PlaylistAddInfo(it, top = false) }
}


fun EpisodeWrapper.toStationAddInfo(): PlaylistAddInfo? {
    // In station mode the episode also replaces the first entry
    return if (PlayerManager.episodePlayer.playerMode == PlayerMode.STATION) {
        toTopAddInfo()
    } else {
        markPlaylistAdded()?.let { PlaylistAddInfo(it, top = true) }
    }
}

private fun EpisodeWrapper.markPlaylistAdded(): EpisodeWrapper? {
    return deepCopy(this)?.let {
        it.playlistAdded = true
        return@markPlaylistAdded it
    }
}
