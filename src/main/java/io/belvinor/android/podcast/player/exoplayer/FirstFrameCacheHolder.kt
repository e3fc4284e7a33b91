package io.belvinor.android.podcast.player.exoplayer

import android.content.Context
import com.google.android.exoplayer2.database.DatabaseProvider
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import io.belvinor.android.podcast.player.remote.cache.DownloadDatabaseProvider
import player.cache.getFirstFrameCacheDir

/**
 * The cache that preloaded episode beginnings go into.
 */
object FirstFrameCacheHolder {

    private var cache: Pair<SimpleCache, DatabaseProvider>? = null

    @Synchronized
    fun getFirstFrameCacheLazy(context: Context): Pair<SimpleCache, DatabaseProvider> {
        return cache ?: run {
            val databaseProvider = DownloadDatabaseProvider(context, "first_frame_exoplayer_internal_1.db", 1)
            SimpleCache(
                context.getFirstFrameCacheDir(),
                // Limit of cache to 200Mb
                LeastRecentlyUsedCacheEvictor(200 * 1024 * 1024L),
                databaseProvider
            ) to databaseProvider
        }.also { cache = it }
    }

    fun getFirstFrameCacheSource(context: Context): SimpleCache = getFirstFrameCacheLazy(context).first
}
