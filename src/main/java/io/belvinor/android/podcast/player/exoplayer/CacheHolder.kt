package io.belvinor.android.podcast.player.exoplayer

import android.content.Context
import f.d.a.a.x2.p0.s
import f.d.a.a.x2.p0.u
import io.belvinor.android.podcast.player.remote.cache.DownloadDatabaseProvider
import player.cache.getRecentPlayCacheDir

object CacheHolder {

    /**
     * Built on first use and then shared by every caller.
     */
    private var cache: u? = null

    /**
     * Creates the cache if it does not exist yet, then removes every key; the instance stays in
     * use.
     */
    fun releaseCache(context: Context) {
        val cache = getCache(context)
        for (key in cache.t()) {
            cache.j(key)
        }
    }

    fun getCache(context: Context): u {
        return cache ?: run {
            val databaseProvider = DownloadDatabaseProvider(
                context,
                "recent_play_exoplayer_internal_1.db",
                1
            )
            u(
                context.getRecentPlayCacheDir(),
                // Limit of cache to 200Mb
                s(200 * 1024 * 1024L),
                databaseProvider
            )
        }.also {
            cache = it
        }
    }
}
