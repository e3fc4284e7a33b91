/*
 * Writes a verbose log of the downloader's cache state once a second: the occupied and downloaded
 * sizes in megabytes, then each tracked item's progress, read from the supplied list. Building the
 * instance starts a self-rescheduling runnable on a Handler, so logging begins at once. Outside
 * the main process each tick returns before any logging.
 */
package io.belvinor.android.podcast.app.cache

import android.os.Handler
import io.belvinor.android.podcast.app.singleton.state.AppHolder
import io.belvinor.android.podcast.utils.format.bytes2M
import io.belvinor.android.podcast.utils.log.Logger2
import network.service.ServiceLocator

class CacheSizeLogger(
  private val cachingList: () -> List<CacheItem>
) {

  companion object {
    /**
     * Read once when the companion loads, so every instance shares the same answer.
     */
    private val enabled = AppHolder.isMainProcess

    fun isEnabled() = enabled
  }

  private val handler = Handler()

  // logs the cache state once a second, rescheduling itself
  private val logRunnable = object : Runnable {
    override fun run() {
      tick()
      handler.postDelayed(this, 1_000)
    }
  }

  init {
    // The first tick runs synchronously inside the constructor, and each later tick is posted one
    // second after the previous one.
    logRunnable.run()
  }

  private fun logCacheState() {
    if (!enabled) {
      return
    }

    // The list is fetched again on each tick, so the log shows the caller's current items.
    val list = cachingList()
    val downloader = ServiceLocator.downloader

    buildString {
      append("Tracking cache size: ${list.size}:\n")

      append("\n data: occupied ")
      append(String.format("%.2fM", downloader.getCacheSize().bytes2M()))
      append(" downloaded ")
      append(String.format("%.2f", downloader.getDownloadedBytes().bytes2M()))

      list.forEachIndexed { index, cacheItem ->
        val status = downloader.getProgress(cacheItem.cacheId)
        append("\n")
        append("index: $index status: $status ")
        append("title: ${cacheItem.title}")
      }

    }.also {
      Logger2.verbose(it)
    }
  }

  private fun tick() {
    logCacheState()
  }

}
