/*
 * Ties app foreground state to the FFDownloadService queue and queues first-frame cache downloads.
 * On construction it registers a lifecycle listener that resumes or pauses that service's
 * downloads. cacheFirstFrame only enqueues work while the app is in the foreground.
 */
package io.belvinor.android.podcast.player.cache

import android.app.Application
import android.net.Uri
import android.os.Handler
import com.google.android.exoplayer2.offline.DownloadService
import io.belvinor.android.podcast.player.event.requestDownload
import io.belvinor.android.podcast.player.remote.ffcache.FFDownloadService
import io.belvinor.android.podcast.utils.rx.scheduleAction
import io.belvinor.android.podcast.utils.safe.runSafely
import io.belvinor.android.podcast.utils.view.activity.AppLifecycleMonitor
import network.service.api.FfDownloaderService

class AppCacheManager(private val app: Application) : FfDownloaderService {

  init {
    // Registration is posted to a Handler on the constructing thread's looper, so it runs after
    // the init block returns rather than during construction.
    Handler().post { AppLifecycleMonitor.addListener(this::resumeOrPause) }
  }

  private fun resumeOrPause(resume: Boolean) {
    runSafely {
      if (resume) {
        DownloadService.sendResumeDownloads(app, FFDownloadService::class.java, false)
      } else {
        DownloadService.sendPauseDownloads(app, FFDownloadService::class.java, false)
      }
    }
  }

  override fun cacheFirstFrame(id: String, url: String) {
    // Requests made while the app is in the background are dropped, not deferred.
    if (!AppLifecycleMonitor.isAppForeground()) {
      return
    }
    scheduleAction {
      app.requestDownload(
          uri = Uri.parse(url),
          cacheId = id,
          data = null,
          callback = { download ->
            DownloadService.sendAddDownload(
                app,
                FFDownloadService::class.java,
                download,
                false
            )
          }
      )
    }
  }

  companion object
}
