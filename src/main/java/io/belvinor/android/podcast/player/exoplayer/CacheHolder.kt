/*
 * Lazily builds one process-wide SimpleCache for recently played media, limited by a
 * least-recently-used evictor, and lets callers empty it. releaseCache goes through getCache, so
 * emptying a cache that was never built first creates it.
 */
package io.belvinor.android.podcast.player.exoplayer

import android.content.Context
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import io.belvinor.android.podcast.player.remote.cache.DownloadDatabaseProvider
import player.cache.getRecentPlayCacheDir

object CacheHolder {

    private var cache: SimpleCache? = null

    fun releaseCache(context: Context) {
        val cache = getCache(context)
        for (key in cache.keys) {
            cache.removeResource(key)
        }
    }

    fun getCache(context: Context): SimpleCache {
        // Returns the stored instance when present; otherwise it builds one, and also stores it so
        // later calls get the same object.
        return cache ?: run {
            val databaseProvider = DownloadDatabaseProvider(
                context,
                "recent_play_exoplayer_internal_1.db",
                1
            )
            SimpleCache(
                context.getRecentPlayCacheDir(),
                // Limit of cache to 200Mb
                LeastRecentlyUsedCacheEvictor(200 * 1024 * 1024L),
                databaseProvider
            )
        }.also {
            cache = it
        }
    }
}
