/*
 * Client-side PlayerManager backed by one RemotePlayer: setMessenger passes connection changes to
 * it, and stop, play and release are forwarded unchanged.
 */
package io.belvinor.android.podcast.player.client

import android.os.Messenger
import io.belvinor.android.podcast.player.service.messenger.client.RemotePlayer
import io.belvinor.android.podcast.player.contract.PlayerControl
import io.belvinor.android.podcast.player.contract.PlayerManager
import io.belvinor.android.podcast.player.contract.PlayParam

internal class PlayerClient : PlayerManager {

    private val service = RemotePlayer()

    fun setMessenger(messenger: Messenger?) {
        service.onConnectionChanged(messenger)
    }

    /**
     * Each read builds a new MessengerPlayer, with no caching, but every wrapper shares the same
     * RemotePlayer.
     */
    override val player: PlayerControl get() = MessengerPlayer(service)

    override fun stop() {
        service.stop()
    }

    override fun play(playParam: PlayParam) {
        service.play(playParam)
    }

    override fun release() {
        service.release()
    }
}
