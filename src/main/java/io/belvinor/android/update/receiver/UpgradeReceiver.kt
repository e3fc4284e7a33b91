/*
 * Handles DownloadManager completion broadcasts for subclasses. On ACTION_DOWNLOAD_COMPLETE it
 * checks that the finished download can be opened and hands the id to onDownloadComplete, or to
 * onDownloadFailed with a DownloadException. Subclasses decide which ids they care about.
 */
package io.belvinor.android.update.receiver

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import io.belvinor.android.update.e.DownloadException
import java.io.FileNotFoundException

internal abstract class UpgradeReceiver(private val downloadManager: DownloadManager) :
  BroadcastReceiver() {

  private fun handleDownloadComplete(downloadId: Long) {
    try {
      // Opening the file and closing it at once confirms the download left a readable file.
      // FileNotFoundException maps to code 3 and SecurityException to code 4.
      downloadManager.openDownloadedFile(downloadId).close()
      onDownloadComplete(downloadId)
    } catch (e: FileNotFoundException) {
      onDownloadFailed(downloadId, DownloadException(3, e))
    } catch (e: SecurityException) {
      onDownloadFailed(downloadId, DownloadException(4, e))
    }
  }

  override fun onReceive(context: Context, intent: Intent) {
    // A missing extra yields -1.
    val downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)

    if (intent.action == DownloadManager.ACTION_DOWNLOAD_COMPLETE) {
      handleDownloadComplete(downloadId)
    }
  }

  protected abstract fun onDownloadComplete(downloadId: Long)

  protected abstract fun onDownloadFailed(downloadId: Long, e: DownloadException)
}
