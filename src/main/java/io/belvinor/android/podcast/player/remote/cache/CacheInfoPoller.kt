/*
 * Polls the download cache once a second on a Handler bound to the constructing thread's looper. A
 * fetched value is stored and passed to onCacheInfoChanged only when it differs from the last one.
 */
package io.belvinor.android.podcast.player.remote.cache

import android.content.Context
import android.os.Handler
import io.belvinor.android.podcast.player.contract.CacheInfo

abstract class CacheInfoPoller(private val context: Context) {

    private val handler = Handler()
    private val pollRunnable = object : Runnable {
        override fun run() {
            fetchCacheInfo()
            handler.postDelayed(this, 1000)
        }
    }

    var cacheInfo: CacheInfo? = null
        private set

    /**
     * Polling starts on construction, but results arrive asynchronously from the Single.
     */
    init {
        start()
    }

    fun start() {
        // Stopping first keeps a repeated start from running two loops.
        stop()
        pollRunnable.run()
    }

    fun stop() {
        handler.removeCallbacks(pollRunnable)
    }

    fun fetchCacheInfo() {
        CacheInfoProvider.getCacheInfo(context)
            .doOnSuccess { cacheInfo ->
                if (this.cacheInfo != cacheInfo) {
                    this.cacheInfo = cacheInfo
                    onCacheInfoChanged(cacheInfo)
                }
            }
            .subscribe()
    }

    abstract fun onCacheInfoChanged(cacheInfo: CacheInfo)

    companion object
}
