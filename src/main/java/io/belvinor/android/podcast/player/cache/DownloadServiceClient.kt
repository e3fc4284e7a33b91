/*
 * Binds to DownloadInfoService as soon as it is constructed and talks to it over Messengers. Each
 * request is built by a factory at send time. It is sent at once if connected, or queued until
 * onServiceConnected when retry is true; otherwise it is dropped. Replies 1001 and 1002 carry a
 * CacheInfo parcelable, which is passed to CacheManager. A disconnect clears the messenger and
 * binds again.
 */
package io.belvinor.android.podcast.player.cache

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Message
import android.os.Messenger
import io.belvinor.android.podcast.player.cache2.CacheManager
import io.belvinor.android.podcast.player.contract.CacheInfo
import io.belvinor.android.podcast.player.remote.cache.DownloadInfoService
import io.belvinor.android.podcast.utils.format.sendMessage

internal class DownloadServiceClient(private val context: Context) {

    private var messenger: Messenger? = null

    @SuppressLint("HandlerLeak")
    private val replyMessenger = Messenger(
        CacheInfoHandler()
    )

    private val connection = object : ServiceConnection {

        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            val m = Messenger(service)
            // Queued actions get the new messenger directly before the field is set; request 1
            // follows after, so it goes out immediately.
            runPendingActions(m)
            messenger = m
            // 连接后立即发送请求 1，未连接时不排队
            request(1, false)
        }

        override fun onServiceDisconnected(name: ComponentName) {
            messenger = null
            bindService()
        }
    }

    private val pendingActions = mutableListOf<(Messenger) -> Unit>()

    private fun bindService() {
        context.bindService(
            Intent(context, DownloadInfoService::class.java),
            connection,
            Context.BIND_AUTO_CREATE
        )
    }

    init {
        bindService()
    }

    private fun runPendingActions(messenger: Messenger) {
        // The list is copied and cleared first, so each queued action runs only once.
        val actions = pendingActions.toList()
        pendingActions.clear()

        actions.forEach { action ->
            action(messenger)
        }
    }

    private fun sendOrQueue(factory: () -> Message, retry: Boolean) {
        messenger?.let {
            it.sendMessage(factory())
        } ?: run {
            if (retry) {
                pendingActions.add {
                    it.sendMessage(factory())
                }
            }
        }
    }

    /**
     * block is optional: a Bundle is attached as data only when it is given. replyTo routes the
     * service's answers to CacheInfoHandler.
     */
    private fun request(what: Int, retry: Boolean = true, block: ((Bundle) -> Unit)? = null) {
        sendOrQueue({
            Message.obtain(null, what).apply {
                block?.let {
                    Bundle().run {
                        it(this)
                        data = this
                    }
                }
                replyTo = replyMessenger
            }
        }, retry)
    }

    /**
     * Sent as request 2 with retry on, so the setting is queued if the service is not yet bound.
     */
    fun setCacheEnableNonWifi(enable: Boolean) {
        request(2) {
            it.putBoolean("cacheEnableNonWifi", enable)
        }
    }

    /**
     * Handler() uses the Looper of the constructing thread, so DownloadServiceClient must be
     * created on a thread that has one.
     */
    private class CacheInfoHandler : Handler() {

        override fun handleMessage(msg: Message) {
            when (msg.what) {

                // 这两种回复都带有缓存信息
                1001,
                1002 -> {
                    msg.data?.let { bundle ->

                        bundle.classLoader = CacheInfo::class.java.classLoader

                        // If the key is missing or null, nothing is updated.
                        bundle.getParcelable<CacheInfo>("cacheInfo")
                            ?.let {
                                CacheManager.setCacheInfo(it)
                            }
                    }
                }

            }
        }
    }
}
