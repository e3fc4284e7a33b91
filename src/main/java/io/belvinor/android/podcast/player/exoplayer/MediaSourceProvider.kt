/*
 * Builds an ExoPlayer MediaSource for a URL whose reads pass through three stacked caches before
 * reaching the network. A read checks the first-frame cache first, then the player cache, then
 * CacheHolder's recent-play cache, and only then goes to HTTP. Only the recent-play layer keeps
 * its default write sink, so only that layer stores fetched data. When a cacheId is given, it
 * becomes the cache key, and the stream keys of a matching download request are applied.
 */
package io.belvinor.android.podcast.player.exoplayer

import android.content.Context
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import io.belvinor.android.podcast.player.remote.cache.DownloadManagerProvider
import io.belvinor.android.podcast.utils.format.UserAgentUtils

object MediaSourceProvider {

    fun createMediaSource(
        context: Context,
        url: String,
        cacheId: String?,
    ): MediaSource {
        val upstreamFactory = DefaultHttpDataSource.Factory()
            .setUserAgent(UserAgentUtils.userAgent)
            .setAllowCrossProtocolRedirects(true) // To allow cross http/https

        // DefaultDataSourceFactory wraps the HTTP factory so that non-HTTP URIs, such as files or
        // content URIs, can also be read beneath the cache.
        val cacheFactory = DefaultDataSourceFactory(context, null, upstreamFactory)
        // flags 2: ignore cache on error
        val cacheDataSourceFactory = CacheDataSource.Factory()
            .setCache(CacheHolder.getCache(context))
            .setUpstreamDataSourceFactory(cacheFactory)
            .setFlags(2)

        // A null write sink makes this layer read-only. Data already in PlayerCache is served from
        // there, and misses fall through without being stored in it.
        val playerCacheDataSourceFactory = CacheDataSource.Factory()
            .setCache(PlayerCache.getCacheSource(context))
            .setUpstreamDataSourceFactory(cacheDataSourceFactory)
            .setCacheWriteDataSinkFactory(null)
            .setFlags(2)

        val firstFrameDataSourceFactory = CacheDataSource.Factory()
            .setCache(FirstFrameCacheHolder.getFirstFrameCacheSource(context))
            .setUpstreamDataSourceFactory(playerCacheDataSourceFactory)
            .setCacheWriteDataSinkFactory(null)
            .setFlags(2)

        val factory = DefaultMediaSourceFactory(firstFrameDataSourceFactory)
        return factory.createMediaSource(MediaItem.Builder()
            .apply {
                cacheId?.let {
                    // The custom key replaces the URI as the cache key, so bytes stored under this
                    // id are found even when the URL differs.
                    setCustomCacheKey(it)
                    // If no download request exists for the id, the stream keys are left unset.
                    DownloadManagerProvider.getController(context)
                        .getDownloadRequest(it)
                        ?.streamKeys
                        ?.let { streamKeys -> setStreamKeys(streamKeys) }
                }
            }
            .setUri(url)
            .build()
        )
    }
}
