/*
 * Implements DownloaderService on top of CacheManager and PDownloadService, and keeps a per-task
 * priority map to decide which running download to cancel. commitTask records a priority, then
 * enqueues a request that carries a JSON-encoded CacheOption as its download data. An id-list
 * listener set up in init compares waiting and downloading tasks and removes a lower-priority
 * running one when a more urgent task waits. Most other overrides delegate directly to
 * CacheManager.
 */
package io.belvinor.android.podcast.player.cache

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.offline.DownloadService
import io.belvinor.android.podcast.player.cache2.CacheManager
import io.belvinor.android.podcast.player.contract.CacheOption
import io.belvinor.android.podcast.player.event.requestDownload
import io.belvinor.android.podcast.player.remote.cache.PDownloadService
import io.belvinor.android.podcast.remote.gson.toJsonBytes
import io.belvinor.android.podcast.utils.safe.runSafely
import network.service.api.DownloaderService

class DownloadCacheManager(private val context: Context) : DownloaderService {

  private val settings = DownloadServiceClient(context)

  /**
   * Smaller numbers mean higher priority, and ids without an entry rank last through findPriority.
   */
  private val priorities = mutableMapOf<String, Int>() // key: cacheId, value: priority

  init {
    runSafely {
      // The trailing true asks PDownloadService to run in the foreground for this command, as in
      // the other calls to that service.
      DownloadService.sendResumeDownloads(context, PDownloadService::class.java, true)
    }

    // 在队列头部的插入，取消队列尾部的下载
    CacheManager.addItemIdsListener { allIds ->
      // 已下载部分优先级无意义
      val downloadable = allIds.filter(CacheManager::canDownload)
      val waiting = downloadable.filter(CacheManager::isWaiting)

      // Example: waiting priorities 3 and 7 give newPriority 3. Downloading tasks at 1, 5 and 9
      // leave 5 and 9 as candidates, and 9 is removed. If nothing is waiting, or no running task
      // ranks below the best waiting one, nothing is removed.
      waiting
          .minByOrNull(this::findPriority)
          ?.let(this::findPriority)
          ?.let { newPriority ->
            downloadable.filter(CacheManager::isDownloading)
                .filter { id -> findPriority(id) > newPriority }
                .maxByOrNull(this::findPriority)
          }
          ?.let(this::remove)
    }
  }

  private fun startDownload(cacheId: String, url: String, namedFile: Boolean, anonymous: Boolean) {
    runSafely {
      context.requestDownload(
          uri = Uri.parse(url),
          cacheId = cacheId,
          data = CacheOption(namedFile, anonymous).toJsonBytes(),
          callback = { download ->
            DownloadService.sendAddDownload(
                context,
                PDownloadService::class.java,
                download,
                true
            )
          }
      )
    }
  }

  /**
   * Because unknown ids get Int.MAX_VALUE, a waiting task without a recorded priority can never
   * displace a running one.
   */
  private fun findPriority(cacheId: String): Int = priorities[cacheId] ?: Int.MAX_VALUE

  override fun startDownload(cacheId: String, priority: Int) {
    priorities[cacheId] = priority
  }

  override fun getFilePath(cacheId: String): String? = CacheManager.getItemUrl(cacheId)

  override fun observeProgress(listener: (Long) -> Unit): () -> Unit {
    return CacheManager.addDownloadedSizeListener(listener)
  }

  override fun clear() {
    runSafely { DownloadService.sendRemoveAllDownloads(context, PDownloadService::class.java, true) }
  }

  override fun addListener(listener: (Any) -> Unit) {
    CacheManager.addItemsListener(listener)
  }

  override fun getDownloadedBytes(): Long = CacheManager.getDownloadedSize()

  override fun observeTaskList(listener: (List<String>) -> Unit) {
    CacheManager.addItemIdsListener(listener)
  }

  override fun getProgress(cacheId: String): Float {
    return CacheManager.getProgress(cacheId)
  }

  override fun setPaused(paused: Boolean) {
    CacheManager.setCacheEnabled(paused)
  }

  override fun getTaskUrls(): List<String> {
    return CacheManager.getItemIds()
  }

  override fun filterUrls(cacheIds: List<String>): MutableList<Any> {
    return CacheManager.getItemsByIds(cacheIds).toMutableList()
  }

  override fun setWifiOnly(wifiOnly: Boolean) {
    // The stored setting is the inverse, so Wi-Fi only disables caching on non-Wi-Fi networks.
    settings.setCacheEnableNonWifi(!wifiOnly)
  }

  override fun commitTask(cacheId: String, url: String, priority: Int, namedFile: Boolean, anonymous: Boolean) {
    // The priority is stored before the request is sent, so it is already in the map when the
    // id-list listener sees the new task.
    startDownload(cacheId, priority)
    startDownload(cacheId, url, namedFile, anonymous)
  }

  override fun getDuration(cacheId: String): Long? {
    return CacheManager.getContentLength(cacheId)
  }

  override fun getCacheSize(): Long {
    return CacheManager.getOccupiedSize()
  }

  override fun observeUrl(cacheId: String, listener: (Float) -> Unit): () -> Unit {
    return CacheManager.observeProgress(cacheId, listener)
  }

  override fun remove(cacheId: String) {
    // The priority entry is dropped along with the download, including when the init listener
    // evicts a running task.
    priorities.remove(cacheId)
    runSafely {
      DownloadService.sendRemoveDownload(
          context,
          PDownloadService::class.java,
          cacheId,
          true
      )
    }
  }
}
