/*
 * ExoPlayer DownloadService that runs downloads from the shared manager as a foreground service
 * with no Scheduler. Its notification takes the removal form when something is being removed and
 * nothing is downloading. onCreate and every start command call startForeground straight away,
 * with an empty list.
 */
package io.belvinor.android.podcast.player.remote.cache

import android.app.Notification
import android.content.Intent
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.offline.DownloadService
import com.google.android.exoplayer2.scheduler.Scheduler
import io.belvinor.android.looker.Looker

/**
 * The constructor argument is the foreground notification id, the same 1002 used in
 * updateForeground, so both update one notification.
 */
class PDownloadService : DownloadService(1002) {

    override fun getDownloadManager(): DownloadManager {
        return DownloadManagerProvider.getDownloadManager(this)
    }

    /**
     * With no Scheduler, no job is set up to restart the service when requirements become met.
     */
    override fun getScheduler(): Scheduler? = null

    override fun getForegroundNotification(downloads: MutableList<Download>, notMetRequirements: Int): Notification {
        val hasDownloadingItem = downloads.any { it.state == Download.STATE_DOWNLOADING }
        val hasRemovingItem = downloads.any { it.state == Download.STATE_REMOVING }

        // For example, one downloading and one removing item gives false; removing items alone
        // give true.
        return DownloadNotifications
            .buildDownloadNotification(this, !hasDownloadingItem && hasRemovingItem)
    }

    override fun onCreate() {
        super.onCreate()
        updateForeground()
        Looker.addBreadcrumb("PDownloadService.onCreate() hashCode=${hashCode()}")
    }

    override fun onDestroy() {
        super.onDestroy()
        Looker.addBreadcrumb("PDownloadService.onDestroy() hashCode=${hashCode()}")
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Going foreground before super means each start command is already in the foreground.
        updateForeground()
        return super.onStartCommand(intent, flags, startId)
    }

    private fun updateForeground() {
        // An empty list has no removing item, so this notification is the non-removal form.
        startForeground(
            1002,
            getForegroundNotification(mutableListOf(), 0)
        )
    }
}
