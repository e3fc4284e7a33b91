/*
 * Delegates all of PlayerControl to the given model, except seeking and the initial position,
 * which go to its nested player.
 */
package io.belvinor.android.podcast.player.client

import io.belvinor.android.podcast.player.client.model.RemotePlayerModel
import io.belvinor.android.podcast.player.contract.PlayerControl

internal class MessengerPlayer(private val messenger: RemotePlayerModel) :
    PlayerControl by messenger {

    override fun seekTo(seek: Long) {
        messenger.player.seekTo(seek)
    }

    override fun setInitialPosition(seek: Long) {
        messenger.player.setInitialPosition(seek)
    }
}
