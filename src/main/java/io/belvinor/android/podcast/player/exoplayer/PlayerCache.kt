package io.belvinor.android.podcast.player.exoplayer

import android.content.Context
import com.google.android.exoplayer2.database.DatabaseProvider
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import io.belvinor.android.podcast.player.remote.cache.DownloadDatabaseProvider
import player.cache.getPlayerCacheDir

/**
 * The cache that downloaded episodes go into; nothing is evicted, downloads are removed by id.
 */
object PlayerCache {

    private var cache: Pair<SimpleCache, DatabaseProvider>? = null

    @Synchronized
    fun getCacheLazy(context: Context): Pair<SimpleCache, DatabaseProvider> {
        return cache ?: run {
            val databaseProvider = DownloadDatabaseProvider(context, "player_exoplayer_internal_1.db", 1)
            SimpleCache(context.getPlayerCacheDir {}, NoOpCacheEvictor(), databaseProvider) to databaseProvider
        }.also { cache = it }
    }

    fun getCacheSource(context: Context): SimpleCache = getCacheLazy(context).first
}
