/*
 * Wraps one DownloadManager: looks up a request by id, reads all downloads, and maps the non-Wi-Fi
 * flag to network requirements.
 */
package io.belvinor.android.podcast.player.remote.cache

import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.scheduler.Requirements

class DownloadController(private val manager: DownloadManager) {

    /**
     * Null when the index has no download with that id.
     */
    fun getDownloadRequest(id: String): DownloadRequest? {
        return manager.downloadIndex.getDownload(id)?.request
    }

    fun observeDownloads() = DownloadsObserver.observeDownloads(manager)

    /**
     * Starts false, matching the unmetered requirement set when the manager is created; true
     * allows any network, false unmetered only.
     */
    var isNonWifiEnabled = false
        set(value) {
            field = value
            manager.requirements = Requirements(
                if (value) Requirements.NETWORK else Requirements.NETWORK_UNMETERED
            )
        }
}
