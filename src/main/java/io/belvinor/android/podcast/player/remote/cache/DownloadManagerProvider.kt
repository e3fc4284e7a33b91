/*
 * Lazily creates one DownloadManager and one DownloadController per process and hands both out.
 * The manager shares the player's cache and database, follows redirects across protocols,
 * downloads up to five items at once, and runs each task on the Rx io scheduler.
 */
package io.belvinor.android.podcast.player.remote.cache

import android.content.Context
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.scheduler.Requirements
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import io.belvinor.android.podcast.player.exoplayer.PlayerCache
import io.belvinor.android.podcast.utils.format.UserAgentUtils

object DownloadManagerProvider {

    /**
     * Assigned at the end of createDownloadManager.
     */
    private var manager: DownloadManager? = null
    private var controller: DownloadController? = null

    private fun createDownloadManager(context: Context): DownloadManager {
        val httpDataSourceFactory = DefaultHttpDataSource.Factory()
            .setUserAgent(UserAgentUtils.userAgent)
            .setAllowCrossProtocolRedirects(true)

        val (cache, databaseProvider) = PlayerCache.getCacheLazy(context)

        return DownloadManager(
            context,
            databaseProvider,
            cache,
            httpDataSourceFactory,
            { it.runInBackground() }
        ).apply {
            // Unmetered only by default; the controller's flag setter replaces this.
            requirements = Requirements(Requirements.NETWORK_UNMETERED)
            maxParallelDownloads = 5
        }.also { manager = it }
    }

    private fun Runnable.runInBackground() {
        Completable.fromAction { runTask() }
            .subscribeOn(Schedulers.io()).subscribe()
    }

    private fun Runnable.runTask() = run()

    fun getDownloadManager(context: Context): DownloadManager {
        // Only the first caller's context is used to create the manager.
        return manager ?: createDownloadManager(context)
    }

    fun getController(context: Context) = controller ?: run {
        DownloadController(getDownloadManager(context)).also { controller = it }
    }
}
