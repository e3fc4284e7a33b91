/*
 * Saves images and OPML data as files and puts images into the photo album. Each method returns an
 * Observable built with create that does its work on the io scheduler and delivers on the main
 * thread. Target files come from ImageFiles and StreamFiles fills them. Album saving uses
 * MediaStore on Q and later. Before Q it asks for storage, copies the image into Pictures/Cosmos
 * and then runs a media scan.
 */
package io.belvinor.android.podcast.utils.storage

import android.annotation.TargetApi
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.graphics.BitmapFactory
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.provider.MediaStore.Images.Media
import androidx.core.content.contentValuesOf
import io.belvinor.android.podcast.utils.UtilsApp
import io.belvinor.android.podcast.utils.format.requestStorageSafely
import io.belvinor.android.podcast.utils.view.activity.activity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.UUID

object FileUtil {

  fun saveBase64Image(content: String, parent: File): Observable<File> {
    // Keeps only the text after the last comma, so "data:image/png;base64,AAAA" yields "AAAA";
    // input with no comma is used whole.
    val text = content.split(',').last()
    return Observable.create<File> { emitter ->
      val byteArray = Base64Decoder.decode(text)
      // Image type guessed from the first byte of the data
      val ext = when (byteArray[0]) {
        // An empty decoded array makes byteArray[0] throw, and Observable.create turns that into
        // onError.
        0xFF.toByte() -> "jpeg"
        0x89.toByte() -> "png"
        0x47.toByte() -> "gif"
        0x52.toByte() -> "webp"
        else -> ""
      }
      // With its dashes removed a UUID leaves 32 hex chars, and substring(6) keeps the last 26. An
      // unmatched first byte leaves ext empty, so the name ends in a dot.
      val fileName = UUID.randomUUID().toString().replace("-", "").substring(6) + '.' + ext
      val file = File(parent, fileName)
      StreamFiles.writeBytes(byteArray, file)
      emitter.onNext(file)
    }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
  }

  fun copyImg2InternalCache(file: File): Observable<File> {
    return Observable.create<File> { emitter ->
      val ext = getImageExtension(file.absolutePath)
      // Passing true puts the copy in the app's pictures dir, with a tmp_ prefix.
      val dst = ImageFiles.createImageFile(ext, true)
      StreamFiles.copyFile(file, dst)
      emitter.onNext(dst)
    }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
  }

  fun saveImg2PhotoAlbum(context: Context, file: File): Observable<Uri> {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      // From Q on, the image goes straight to MediaStore with no permission request, and context
      // is only used on the older path.
      return mediaStoreObservable(file)
    }
    return context.activity.requestStorageSafely()
        .andThen(legacyScanObservable(file))
  }

  private fun legacyScanObservable(file: File): Observable<Uri> {
    return Observable.create<Uri> { emitter ->
      val tmp = ImageFiles.createImageFile(getImageExtension(file.absolutePath), false)
      StreamFiles.copyFile(file, tmp)
      // Emits the FileProvider Uri of the copy, not the scanner's Uri; a null scan result becomes
      // an error instead.
      MediaScannerConnection.scanFile(UtilsApp.app, arrayOf(tmp.absolutePath), null) { _, scanUri ->
        if (scanUri != null) {
          emitter.onNext(tmp.toUri(UtilsApp.app))
        } else {
          emitter.onError(IllegalStateException("saveImage scan file fails!"))
        }
      }
    }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
  }

  @TargetApi(Build.VERSION_CODES.Q)
  private fun mediaStoreObservable(file: File): Observable<Uri> {
    return Observable.create<Uri> { emitter ->
      val collection: Uri = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
      val ext = getImageExtension(file.absolutePath)
      val displayName = ImageFiles.fileNameFor(ext)
      // IS_PENDING 1 hides the row while bytes are written. The MIME type comes from the header,
      // e.g. "image/png" for ext "png".
      val contentValues: ContentValues = contentValuesOf(
          Media.DISPLAY_NAME to displayName,
          Media.RELATIVE_PATH to "Pictures/CosmosPics",
          Media.MIME_TYPE to "image/$ext",
          Media.IS_PENDING to 1
      )
      val resolver: ContentResolver = UtilsApp.app.contentResolver
      val uri = resolver.insert(collection, contentValues)
      if (uri != null) {
        val os = resolver.openOutputStream(uri)
        val success = if (os == null) {
          false
        } else {
          os.use { out -> StreamFiles.copyFileTo(file, out) }
          true
        }
        // Pending is cleared even when the output stream could not be opened, so a failed row is
        // not left hidden.
        contentValues.clear()
        contentValues.put(Media.IS_PENDING, 0)
        resolver.update(uri, contentValues, null, null)
        if (!success) {
          emitter.onError(IllegalStateException("open os fails!"))
          return@create
        }
        emitter.onNext(uri)
      }
      if (uri == null) {
        emitter.onError(IllegalStateException("media store insert fails!"))
      }
    }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
  }

  fun saveOpml(bytes: ByteArray): Observable<File> {
    return Observable.create<File> { emitter ->
      val saved = ImageFiles.createFile("opml", "xml", true)
      StreamFiles.writeBytes(bytes, saved)
      emitter.onNext(saved)
    }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
  }

  private fun getImageExtension(path: String): String {
    // inJustDecodeBounds reads only the header, so no bitmap is allocated; outMimeType
    // "image/jpeg" gives "jpeg". A file that cannot be decoded gives null and thus an empty
    // string.
    val options = BitmapFactory.Options().apply {
      inJustDecodeBounds = true
    }
    BitmapFactory.decodeFile(path, options)
    val mimeType = options.outMimeType
    if (mimeType != null && mimeType.contains(File.separator)) {
      return mimeType.substring(mimeType.indexOf(File.separator) + 1)
    }
    return ""
  }
}
