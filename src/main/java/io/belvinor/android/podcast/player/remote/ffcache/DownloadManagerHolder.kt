/*
 * Builds the ExoPlayer DownloadManager on the first request and keeps it in a field for later
 * calls. It reuses the cache and database provider from FirstFrameCacheHolder, so downloads land
 * in that cache and the download index is stored in that database. Network reads use an HTTP
 * source with the app user agent, and download work runs on RxJava's io scheduler.
 */
package io.belvinor.android.podcast.player.remote.ffcache

import android.content.Context
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.offline.DefaultDownloadIndex
import com.google.android.exoplayer2.scheduler.Requirements
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import io.belvinor.android.podcast.player.exoplayer.FirstFrameCacheHolder
import io.belvinor.android.podcast.utils.format.UserAgentUtils
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

object DownloadManagerHolder {

    private var downloadManager: DownloadManager? = null

    /**
     * Serves as the downloader Executor: each runnable becomes its own Completable subscribed on
     * Schedulers.io(), so tasks can run concurrently and in any order.
     */
    private fun postToIoThread(runnable: Runnable) {
        Completable.fromAction {
            runnable.run()
        }.subscribeOn(Schedulers.io()).subscribe()
    }

    private fun createDownloadManager(context: Context): DownloadManager {
        val (cache, databaseProvider) = FirstFrameCacheHolder.getFirstFrameCacheLazy(context)
        return DownloadManager(
            context,
            DefaultDownloadIndex(databaseProvider),
            CacheDownloaderFactory(
                CacheDataSource.Factory()
                    .setCache(cache)
                    .setUpstreamDataSourceFactory(
                        DefaultHttpDataSource.Factory()
                            .setUserAgent(UserAgentUtils.userAgent)
                            .setAllowCrossProtocolRedirects(true)
                    ),
                ::postToIoThread
            )
        ).apply {
            maxParallelDownloads = 10
            // Downloads are held back until an unmetered network is available.
            requirements = Requirements(Requirements.NETWORK_UNMETERED)
        }.also {
            downloadManager = it
        }
    }

    /**
     * After the first call, the stored instance is returned and the context argument is ignored.
     */
    fun getDownloadManager(context: Context): DownloadManager =
        downloadManager ?: createDownloadManager(context)
}
