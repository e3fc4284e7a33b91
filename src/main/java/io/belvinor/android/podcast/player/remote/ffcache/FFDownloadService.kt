/*
 * Runs the shared download manager as an ExoPlayer DownloadService with no foreground notification
 * and no scheduler. It logs breadcrumbs tagged with the instance hash code on create and on
 * destroy, so separate service lifetimes can be told apart.
 */
package io.belvinor.android.podcast.player.remote.ffcache

import android.app.Notification
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.offline.DownloadService
import com.google.android.exoplayer2.scheduler.Scheduler
import io.belvinor.android.looker.Looker

class FFDownloadService : DownloadService(
    DownloadService.FOREGROUND_NOTIFICATION_ID_NONE
) {

    override fun getDownloadManager(): DownloadManager =
        DownloadManagerHolder.getDownloadManager(this)

    override fun getScheduler(): Scheduler? {
        // 不使用 Scheduler，服务被停掉后不会自动重启
        return null
    }

    override fun onCreate() {
        super.onCreate()
        Looker.addBreadcrumb("FFDownloadService.onCreate() hashCode=${hashCode()}")
    }

    override fun onDestroy() {
        super.onDestroy()
        Looker.addBreadcrumb("FFDownloadService.onDestroy() hashCode=${hashCode()}")
    }

    /**
     * With FOREGROUND_NOTIFICATION_ID_NONE, the base service does not move to the foreground and
     * does not ask for this notification, so this method throws rather than building one.
     */
    override fun getForegroundNotification(downloads: MutableList<Download>, notMetRequirements: Int): Notification {
        throw UnsupportedOperationException()
    }
}
