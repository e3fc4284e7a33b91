/*
 * Builds an ExoPlayer download request for a URI and passes it to a callback. Listed content types
 * are first prepared through a download helper; other URIs get a request built directly.
 */
package io.belvinor.android.podcast.player.event

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.offline.DownloadHelper
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.util.Util
import java.io.IOException

/**
 * Download request by type:
 *
 * - [DownloadHelper] for streaming
 * - [DownloadRequest.Builder] for progressive
 */
fun Context.requestDownload(
  uri: Uri,
  cacheId: String,
  data: ByteArray?,
  callback: (DownloadRequest) -> Unit
) {
  // Listed types need preparation before a request exists, while all other types become a plain
  // request at once.
  if (isStreamingUri(uri)) {
    DownloadHelper.forMediaItem(
      this,
      MediaItem.fromUri(uri),
      DefaultRenderersFactory(this),
      DefaultHttpDataSource.Factory()
    ).apply {
      // Preparation completes asynchronously, so the callback runs later, not before
      // requestDownload returns.
      prepare(object : DownloadHelper.Callback {
        override fun onPrepared(helper: DownloadHelper) {
          callback(helper.getDownloadRequest(cacheId, data))
          // The helper is released only after the request has been taken from it.
          helper.release()
        }

        // On failure the helper is released and the callback is never invoked.
        override fun onPrepareError(helper: DownloadHelper, e: IOException) {
          helper.release()
        }
      })
    }
  } else {
    // cacheId serves as both the request id and the custom cache key, so the cached data is keyed
    // by cacheId rather than by the URI.
    DownloadRequest.Builder(cacheId, uri)
      .setCustomCacheKey(cacheId)
      .setData(data)
      .build()
      .let { callback(it) }
  }
}

// content types that have to be prepared before a request can be built
private fun isStreamingUri(uri: Uri): Boolean {
  return listOf(
    2,
    0,
    1,
  ).contains(Util.inferContentType(uri))
}
