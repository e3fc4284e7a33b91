/*
 * Wires the player stack for the remote service: a PlayerManagerImpl feeds a PlayerMessageHandler,
 * which a MessageHandler wraps so a Messenger can deliver to it, and that Messenger's IBinder goes
 * to clients.
 */
package io.belvinor.android.podcast.player.remote.service.view

import android.os.IBinder
import android.os.Messenger
import io.belvinor.android.podcast.player.contract.PlayerManager
import io.belvinor.android.podcast.player.messaging.controller.PlayerManagerImpl
import io.belvinor.android.podcast.player.messaging.service.PlayerMessageHandler

class RemoteServiceBinder constructor(service: PlayerRemoteService) {

    private val playerController: PlayerManager
    private val presenter: PlayerMessageHandler
    private val messenger: Messenger

    /**
     * Order matters, since each object is built from the one before it.
     */
    init {
        playerController = PlayerManagerImpl(service)
        presenter = PlayerMessageHandler(playerController)
        // Created during the service's onCreate on the main thread, so the handler processes
        // messages there.
        messenger = Messenger(MessageHandler(presenter))
    }

    val binder: IBinder
        get() = messenger.binder

    /**
     * Called from onUnbind to clear the presenter's reply messenger.
     */
    fun disconnect() {
        presenter.clearReplyMessenger()
    }

    fun release() {
        playerController.release()
    }
}
