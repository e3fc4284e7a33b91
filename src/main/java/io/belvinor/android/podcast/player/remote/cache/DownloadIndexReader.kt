/*
 * Reads every download in the manager's index into a list with a blocking cursor walk;
 * DownloadsObserver calls it on its own HandlerThread.
 */
package io.belvinor.android.podcast.player.remote.cache

import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadCursor
import com.google.android.exoplayer2.offline.DownloadIndex
import com.google.android.exoplayer2.offline.DownloadManager

fun getDownloads(manager: DownloadManager): MutableList<Download> {
    return queryDownloads(manager)
}

private fun queryDownloads(manager: DownloadManager): MutableList<Download> {
    return queryIndex(manager.downloadIndex)
}

private fun queryIndex(downloadIndex: DownloadIndex): MutableList<Download> {
    // use closes the cursor even if reading throws.
    return downloadIndex.getDownloads().use(::readCursor)
}

private fun readCursor(cursor: DownloadCursor): MutableList<Download> {
    return ArrayList<Download>().apply {
        // moveToNext returns false past the last row, so an empty index yields an empty list.
        while (cursor.moveToNext()) {
            cursor.download.also { add(it) }
        }
    }
}
