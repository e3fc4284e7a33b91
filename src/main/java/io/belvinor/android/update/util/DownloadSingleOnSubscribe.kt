/*
 * Wraps one DownloadManager download as a Completable. Subscribing builds a request that writes
 * the URL to localUri, registers a completion receiver and then enqueues the request. The receiver
 * completes or fails the emitter only for the id this subscription enqueued.
 */
package io.belvinor.android.update.util

import android.app.DownloadManager
import android.content.Context
import android.content.IntentFilter
import android.net.Uri
import io.belvinor.android.update.e.DownloadException
import io.belvinor.android.update.receiver.UpgradeReceiver
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe

class DownloadSingleOnSubscribe(
  private val context: Context,
  private val localUri: Uri,
  private val url: String,
  private val downloadTitle: String
) : CompletableOnSubscribe {

  override fun subscribe(emitter: CompletableEmitter) {
    val dm: DownloadManager
    val request: DownloadManager.Request

    try {
      // A URL that the Request constructor rejects, such as one with a non-HTTP scheme, becomes
      // DownloadException code 5 before anything is registered.
      request = DownloadManager.Request(Uri.parse(url))
    } catch (e: Exception) {
      emitter.onError(DownloadException(5, e))
      return
    }

    request.setDestinationUri(localUri)
      .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
      .setTitle(downloadTitle)

    dm = DownloadHelper.getDownloadManager(context)

    // Stays -1 until enqueue returns, so broadcasts that arrive before then match nothing.
    var enqueuedId = -1L

    val receiver = object : UpgradeReceiver(dm) {
      override fun onDownloadComplete(downloadId: Long) {
        if (enqueuedId == downloadId) {
          emitter.onComplete()
        }
      }

      override fun onDownloadFailed(downloadId: Long, e: DownloadException) {
        if (enqueuedId == downloadId) {
          emitter.onError(e)
        }
      }
    }

    val intentFilter = IntentFilter()
    intentFilter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
    // The receiver is registered before enqueue so the completion broadcast for this download
    // cannot be missed.
    context.registerReceiver(receiver, intentFilter)

    // Runs when the subscriber disposes or the emitter terminates, and unregisters the receiver.
    emitter.setCancellable {
      context.unregisterReceiver(receiver)
    }

    enqueuedId = dm.enqueue(request)
  }
}
