/*
 * Rx helpers that feed image files into FileUtil. One copies each emitted file into the internal
 * cache; the other downloads an image, saves it as a JPEG and puts it in the photo album.
 */
package io.belvinor.android.podcast.utils.storage

import android.content.Context
import android.net.Uri
import io.belvinor.android.podcast.glide.downloadBmp
import io.belvinor.android.podcast.utils.UtilsApp
import io.belvinor.android.podcast.utils.bitmap.saveToJpegFile
import io.reactivex.Observable
import java.io.File

fun Observable<File>.copyToInternalCache(): Observable<File> {
  return flatMap { file ->
    FileUtil.copyImg2InternalCache(file)
  }
}

fun Context.downloadImageInPhotoAlbum(uri: Uri): Observable<Uri> {
  return UtilsApp.app.downloadBmp(uri).saveToJpegFile().flatMapObservable {
    FileUtil.saveImg2PhotoAlbum(this, it)
  }
}
