package io.belvinor.android.podcast.app.episodestate

import android.os.Handler
import io.belvinor.android.podcast.app.playlist.guide.PlaylistSyncer
import io.belvinor.android.podcast.app.playlist.memory.api.PlaylistRefreshTimer
import io.belvinor.android.podcast.app.playlist.memory.manager.SelectionManager

object PlaybackScheduler {
  
  private const val ONE_HOUR_MS = 3600000L
  
  private val store : PlaylistRefreshTimer = PlaylistSyncer()
  
  /**
   * Binds to the Looper of the thread that first touches this object.
   */
  private val handler = Handler()
  
  fun refreshWithCallback(listener: () -> Unit) {
    scheduleRefresh(true) {
      listener()
    }
  }

  fun refreshNow() {
    scheduleRefresh()
  }
  
  fun requestStop() {
    store.refreshPlaylist {
      SelectionManager.clearSelection()
    }
  }
  
  // Uploads once an hour has passed since the store's timestamp (or when forced), then re-arms the timer.
  private
    fun scheduleRefresh(
    force: Boolean = false,
    callback: (() -> Unit)? = null
  ) {
    // Time elapsed since the store's timestamp. Example: 20 minutes elapsed gives a 40-minute
    // wait; 90 minutes goes negative and is clamped to 0.
    val start = System.currentTimeMillis() - store.timeoutMs
    var timeout = ONE_HOUR_MS - start
    timeout = timeout.coerceAtLeast(0)
    if (timeout == 0L || force) {
      store.uploadPlaylistNow(callback)
      timeout = ONE_HOUR_MS
    }
    // refreshTask calls back into scheduleRefresh, so each run arms the next one.
    handler.postDelayed(refreshTask, timeout)
  }
  
  private fun refresh() {
    scheduleRefresh()
  }
  
  private val refreshTask = Runnable {
    refresh()
  }
  
}
