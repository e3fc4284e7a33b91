/*
 * Binds to PlayerRemoteService and hands the resulting Messenger to a PlayerClient. connect
 * creates the client and starts the first binding. On disconnect, the connection clears the
 * client's messenger, unbinds, stops the service and binds again. The client object stays the same
 * across restarts.
 */
package io.belvinor.android.podcast.player.client

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.os.Messenger
import io.belvinor.android.podcast.player.remote.service.view.PlayerRemoteService

internal class ServiceBinder {

    private inner class BindingConnection(
        private val client: PlayerClient,
        private val context: Context
    ) : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            client.setMessenger(Messenger(service))
        }

        override fun onServiceDisconnected(name: ComponentName) {
            // the remote service is gone: drop its messenger and this binding, and bind again
            client.setMessenger(null)
            context.unbindService(this)
            restartAndBind(context, this)
        }
    }

    private fun restartAndBind(context: Context, sc: ServiceConnection) {
        val bundleStartService =
            Intent(context, PlayerRemoteService::class.java)
        // stop any running instance before binding again
        context.stopService(bundleStartService)
        // BIND_AUTO_CREATE recreates the service after the stopService call above; the other two
        // flags raise the service's priority relative to this client.
        context.bindService(
            bundleStartService, sc,
            Context.BIND_AUTO_CREATE or Context.BIND_ABOVE_CLIENT or Context.BIND_IMPORTANT
        )
    }

    fun connect(context: Context): PlayerClient {
        return PlayerClient().also { client ->
            val bindingConnection = BindingConnection(client, context)
            restartAndBind(context, bindingConnection)
        }
    }
}
