/*
 * Message handler behind the download info service's Messenger. Each incoming message replaces the
 * stored reply messenger; what 1 answers with the poller's latest CacheInfo, and what 2 sets the
 * non-Wi-Fi flag and refetches. The poller pushes each changed CacheInfo to that messenger as
 * message 1002 with a "cacheInfo" parcelable, until unbind clears it or release stops polling.
 */
package io.belvinor.android.podcast.player.remote.cache

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.os.Messenger
import io.belvinor.android.podcast.player.contract.CacheInfo
import io.belvinor.android.podcast.utils.format.sendMessage

class CacheInfoHandler(private val context: Context) : Handler() {

    /**
     * Only the most recent sender receives pushes, since every incoming message overwrites this.
     */
    private var replyMessenger: Messenger? = null

    fun unbind() {
        replyMessenger = null
    }

    /**
     * Ends the poll loop, which runs on the poller's own handler.
     */
    fun release() {
        poller.stop()
    }

    /**
     * Polling begins as soon as this handler is built, because the poller starts itself in its
     * init block.
     */
    private val poller: CacheInfoPoller = object : CacheInfoPoller(context) {
        override fun onCacheInfoChanged(cacheInfo: CacheInfo) {
            sendCacheInfo(cacheInfo)
        }
    }

    /**
     * With no reply messenger, the update is dropped.
     */
    private fun sendCacheInfo(cacheInfo: CacheInfo) {
        replyMessenger?.let {
            val message = Message
                .obtain(null, 1002)
                .apply {
                    data = Bundle().apply {
                        putParcelable("cacheInfo", cacheInfo)
                    }
                }
            it.sendMessage(message)
        }
    }

    override fun handleMessage(msg: Message) {
        // A message without replyTo sets this to null, which silences later pushes.
        replyMessenger = msg.replyTo
        when (msg.what) {
            // Request for the current cache info
            1 -> poller.cacheInfo?.let(this::sendCacheInfo)
            // Toggle caching over non-Wi-Fi networks
            2 -> {
                val value =
                    msg.data.getBoolean("cacheEnableNonWifi", false)
                val controller = DownloadManagerProvider.getController(context)
                // Only a real change is written; the refetch brings the new flag to the client
                // without waiting for the next poll.
                if (controller.isNonWifiEnabled != value) {
                    controller.isNonWifiEnabled = value
                    poller.fetchCacheInfo()
                }
            }
        }
    }
}
