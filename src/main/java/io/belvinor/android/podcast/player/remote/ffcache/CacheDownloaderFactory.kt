/*
 * Chooses a downloader for each DownloadRequest by inferring its content type from the URI and
 * MIME type. Requests inferred as C.TYPE_OTHER, meaning they are not a recognized streaming
 * manifest, go to FfCacheDownloader with the same cache data source factory and executor. Every
 * other type falls back to the default ExoPlayer factory.
 */
package io.belvinor.android.podcast.player.remote.ffcache

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.offline.DefaultDownloaderFactory
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.offline.Downloader
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.util.Util
import java.util.concurrent.Executor

internal class CacheDownloaderFactory(
    private val cacheDataSourceFactory: CacheDataSource.Factory,
    private val executor: Executor,
) :
    DefaultDownloaderFactory(cacheDataSourceFactory, executor) {
    override fun createDownloader(request: DownloadRequest): Downloader {
        val contentType = Util.inferContentType(request.uri, request.mimeType)
        return if (contentType == C.TYPE_OTHER) {
            // Only the request's URI and custom cache key are carried into the MediaItem; other
            // request fields are not passed on.
            FfCacheDownloader(
                MediaItem.Builder()
                    .setUri(request.uri)
                    .setCustomCacheKey(request.customCacheKey)
                    .build(),
                cacheDataSourceFactory, executor, 3145728L // 3 MB
            )
        } else {
            super.createDownloader(request)
        }
    }
}
