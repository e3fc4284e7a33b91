/*
 * Marks the root layout of a player binding as the playlist host through the setPlaylistHost
 * extension, in one call to bindLayout.
 */
package io.belvinor.android.podcast.app.playerpage.view

import io.belvinor.android.podcast.app.binding.PlayerBinding
import io.belvinor.android.podcast.app.playlist.edit.setPlaylistHost

class PlayerLayoutHelper {

    fun bindLayout(binding: PlayerBinding) {
        with(binding) {
            rootLayout.setPlaylistHost()
        }
    }
}
