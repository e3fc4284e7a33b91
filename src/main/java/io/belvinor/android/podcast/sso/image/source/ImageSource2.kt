package io.belvinor.android.podcast.sso.image.source

import android.content.Context
import android.net.Uri
import android.webkit.URLUtil
import h.b.s
import io.belvinor.android.podcast.glide.downloadFileObservable
import io.belvinor.android.podcast.utils.storage.ImageSaver
import java.io.File

class ImageSource2(private val url: String) {

  constructor(uri: Uri) : this(uri.toString())

  private fun isValidUrl() = URLUtil.isValidUrl(url)

  /**
   * Strings that URLUtil rejects are treated as base64 image data and written into the cache
   * directory.
   */
  fun loadFile(context: Context): s<File> {
    return if (isValidUrl()) {
      downloadFileObservable(context, Uri.parse(url))
    } else {
      ImageSaver.saveBase64Image(url, context.cacheDir)
    }
  }
}
