/*
 * Builds one CacheInfo snapshot from every download in the index: per-item details, total bytes
 * downloaded, total content length, and the controller's non-Wi-Fi flag.
 */
package io.belvinor.android.podcast.player.remote.cache

import android.content.Context
import com.google.android.exoplayer2.offline.Download
import io.reactivex.Single
import io.belvinor.android.podcast.player.contract.CacheInfo
import io.belvinor.android.podcast.player.contract.CacheItemInfo
import io.belvinor.android.podcast.player.contract.CacheOption
import io.belvinor.android.podcast.remote.gson.fromJsonBytes

object CacheInfoProvider {

    fun getCacheInfo(context: Context): Single<CacheInfo> {
        return getDownloads(context).map { buildCacheInfo(context, it) }
    }

    private fun getDownloads(context: Context): Single<MutableList<Download>> {
        return DownloadManagerProvider.getController(context).observeDownloads()
    }

    /**
     * The flag is read from the controller at build time, so a toggle shows up in the next
     * snapshot.
     */
    private fun buildCacheInfo(context: Context, downloads: MutableList<Download>) = CacheInfo(
        downloads.toCacheItems(),
        downloads.sumBytesDownloaded(),
        downloads.sumContentLength(),
        DownloadManagerProvider.getController(context).isNonWifiEnabled
    )

    private fun MutableList<Download>.sumBytesDownloaded() = sumOf { it.bytesDownloaded }

    /**
     * Negative lengths, used for an unknown size, count as 0 so they do not lower the total;
     * lengths 500 and -1 sum to 500.
     */
    private fun MutableList<Download>.sumContentLength() = sumOf { it.contentLength.coerceAtLeast(0L) }

    private fun MutableList<Download>.toCacheItems(): ArrayList<CacheItemInfo> {
        // percentDownloaded runs 0 to 100, so dividing by 100 gives a fraction: 45.0 becomes 0.45,
        // while any other state reports -1f.
        return map {
            CacheItemInfo(
                it.request.id,
                it.request.uri,
                it.state,
                // Progress is only known while downloading
                (if (it.state == Download.STATE_DOWNLOADING) it.percentDownloaded / 100 else null)
                    ?: -1f,
                it.contentLength,
                it.request.data.fromJsonBytes(CacheOption::class.java)
            )
        }.let(::ArrayList)
    }
}
