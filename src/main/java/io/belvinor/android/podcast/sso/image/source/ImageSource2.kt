/*
 * Turns a string that is either a URL or Base64 image data into a local file, returned as a
 * Single. Strings that URLUtil accepts as URLs are downloaded. All other strings are saved as
 * Base64 into the cache directory.
 */
package io.belvinor.android.podcast.sso.image.source

import android.content.Context
import android.net.Uri
import android.webkit.URLUtil
import io.belvinor.android.podcast.glide.downloadFileObs
import io.belvinor.android.podcast.utils.storage.FileUtil
import io.reactivex.Single
import java.io.File

class ImageSource2(private val url: String) {

  constructor(uri: Uri) : this(uri.toString())

  private fun isValidUrl() = URLUtil.isValidUrl(url)

  fun loadFile(context: Context): Single<File> {
    return if (isValidUrl()) {
      context.downloadFileObs(Uri.parse(url)).firstOrError()
    } else {
      FileUtil.saveBase64Image(url, context.cacheDir).firstOrError()
    }
  }
}
