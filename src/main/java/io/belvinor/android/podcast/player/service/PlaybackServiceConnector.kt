/*
 * Holds a Messenger to a bound playback service. It is set when the connection succeeds, and
 * cleared on disconnect, which binds again immediately.
 */
package io.belvinor.android.podcast.player.service

import android.app.Application
import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.os.Messenger
import com.ralrero.podcast.proto.Event

internal object PlaybackServiceConnector {

    /**
     * Both lateinit fields must be assigned before bindService runs; otherwise Kotlin throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var serviceClass: Class<out Service>

    private lateinit var context: Application

    private var messenger: Messenger? = null

    private val connection = object : ServiceConnection {

        override fun onServiceConnected(
            className: ComponentName,
            service: IBinder
        ) {
            messenger = Messenger(service)
        }

        override fun onServiceDisconnected(className: ComponentName) {
            messenger = null
            bindService()
        }
    }

    /**
     * BIND_AUTO_CREATE creates the service if it is not already running.
     */
    private fun bindService() {
        context.bindService(
            Intent(context, serviceClass),
            connection,
            Context.BIND_AUTO_CREATE
        )
    }

    fun handleEvent(event: Event) {
        // 目前不处理事件
    }
}
