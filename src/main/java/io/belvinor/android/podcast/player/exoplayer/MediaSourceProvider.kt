package io.belvinor.android.podcast.player.exoplayer

import android.content.Context
import f.d.a.a.i1
import f.d.a.a.t2.i0
import f.d.a.a.x2.w
import f.d.a.a.x2.x
import io.belvinor.android.podcast.player.remote.cache.DownloadManagerProvider
import io.belvinor.android.podcast.utils.format.UserAgentUtils

object MediaSourceProvider {

    fun createMediaSource(
        context: Context,
        url: String,
        cacheId: String?,
    ): i0 {
        val upstreamFactory = x.b_2()
            .d(UserAgentUtils.getUserAgent())
            .c(true) // To allow cross http/https

        val cacheFactory = w(context, null, upstreamFactory)
        // flags 2: ignore cache on error
        val cacheDataSourceFactory = f.d.a.a.x2.p0.e_2.c_2()
            .i(CacheHolder.getCache(context))
            .l(cacheFactory)
            .k(2)

        val playerCacheDataSourceFactory = f.d.a.a.x2.p0.e_2.c_2()
            .i(PlayerCache.getCacheSource(context))
            .l(cacheDataSourceFactory)
            .j(null)
            .k(2)

        val firstFrameDataSourceFactory = f.d.a.a.x2.p0.e_2.c_2()
            .i(FirstFrameCacheHolder.getFirstFrameCacheSource(context))
            .l(playerCacheDataSourceFactory)
            .j(null)
            .k(2)

        val factory = f.d.a.a.t2.w(firstFrameDataSourceFactory)
        return factory.a(i1.c_2()
            .apply {
                // Without a cacheId the item gets neither a cache key nor stream keys; stream keys
                // are added only when the download tracker holds a request for that id.
                cacheId?.let {
                    b(it)
                    DownloadManagerProvider.getDownloadTracker(context)
                        .getDownloadRequest(it)
                        ?.d
                        ?.let { streamKeys -> q(streamKeys) }
                }
            }
            .u(url)
            .a()
        )
    }
}
