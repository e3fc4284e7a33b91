package io.belvinor.android.podcast.utils.storage

import android.content.Context
import android.net.Uri
import io.reactivex.Observable
import java.io.File

/*
 * The names the callers use for the file helpers of FileUtil, FileUris and ImageCopyUtils.
 */

typealias ImageSaver = FileUtil

object ImageCopyUtils {
    fun downloadToAlbum(context: Context, uri: Uri): Observable<Uri> = context.downloadImageInPhotoAlbum(uri)
}

object FileUris {
    fun toUri(file: File, context: Context): Uri = file.toUri(context)
}
