/*
 * Three RxJava operators that do bitmap encoding on the io scheduler and deliver on the main
 * thread. limitFileSize re-encodes an oversize image file, shrinking it to 80% per round until it
 * fits. saveToJpegFile writes a bitmap into a new public image file, and toJpegBytes returns JPEG
 * bytes no larger than a limit. Every JPEG is written at quality 100, so only shrinking the
 * dimensions lowers the byte count.
 */
package io.belvinor.android.podcast.utils.bitmap

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import io.belvinor.android.podcast.utils.storage.ImageFiles
import io.belvinor.android.podcast.utils.storage.StreamFiles
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

fun Single<File>.limitFileSize(maxLength: Long, isPublic: Boolean) =
    flatMap { shrinkFileSingle(maxLength, isPublic, it) }

/**
 * Recursive: each round decodes the latest file, scales it to 0.8, writes a new JPEG and checks
 * again, so a 2000x1500 image tries 1600x1200, then 1280x960. A null file, from a failed scale or
 * compress, ends the chain with null.
 */
private fun shrinkFile(file: File?, maxLength: Long, isPublic: Boolean): File? {
    if (file == null) {
        return null
    }

    return if (file.length() > maxLength) {
        val bitmap = BitmapFactory.decodeFile(file.path)
        ByteArrayOutputStream().use { outputStream ->
            var newFile: File? = null
            val targetBitmap = bitmap.scale(0.8f)
            if (targetBitmap != null &&
                targetBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
            ) {
                newFile = ImageFiles.createImageFile("jpg", isPublic)
                    .also { StreamFiles.writeBytes(outputStream.toByteArray(), it) }
            }
            // Intermediate files that are not the final result are deleted, as is the new file
            // when a later round fails; the caller's original file is left in place.
            return shrinkFile(newFile, maxLength, isPublic).also { result ->
                if (result != newFile) newFile?.delete()
            }
        }
    } else {
        file
    }
}

private fun shrinkFileSingle(maxLength: Long, isPublic: Boolean, file: File) =
    Single.create<File> { shrinkFileTo(file, maxLength, isPublic, it) }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

private fun shrinkFileTo(
    file: File,
    maxLength: Long,
    isPublic: Boolean,
    emitter: SingleEmitter<File>
) {
    // A null result becomes an error, so subscribers never receive null.
    val resultFile = shrinkFile(file, maxLength, isPublic)
    if (resultFile != null) {
        emitter.onSuccess(resultFile)
    } else {
        emitter.onError(IllegalStateException("Error occurs on limiting max length."))
    }
}

fun Single<Bitmap>.saveToJpegFile() = flatMap { saveAsJpegSingle(it) }

private fun saveAsJpegSingle(bitmap: Bitmap) = Single.create<File> { writeJpegFile(bitmap, it) }
    .subscribeOn(Schedulers.io())
    .observeOn(AndroidSchedulers.mainThread())

private fun writeJpegFile(bitmap: Bitmap, emitter: SingleEmitter<File>) {
    val newFile = ImageFiles.createImageFile("jpg", true)
    @Suppress("BlockingMethodInNonBlockingContext")
    FileOutputStream(newFile).use {
        if (bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)) {
            emitter.onSuccess(newFile)
        } else {
            emitter.onError(IllegalStateException("bitmap compress fail!"))
        }
    }
}

fun Single<Bitmap>.toJpegBytes(maxBytes: Int) = flatMap { compressBitmapSingle(maxBytes, it) }

private fun compressBitmapSingle(
    maxBytes: Int,
    bitmap: Bitmap
) = Single.create<ByteArray> { compressBitmapTo(bitmap, maxBytes, it) }
    .subscribeOn(Schedulers.io())
    .observeOn(AndroidSchedulers.mainThread())

private fun compressBitmapTo(
    bitmap: Bitmap,
    maxBytes: Int,
    emitter: SingleEmitter<ByteArray>
) {
    val result = compressToMaxBytes(bitmap, maxBytes)
    if (result != null) {
        emitter.onSuccess(result)
    } else {
        emitter.onError(IllegalStateException("Error occurs on getting image byte array."))
    }
}

/**
 * Compresses the whole bitmap and, if the bytes exceed maxBytes, recurses on a 0.8 rescale; a null
 * bitmap, including a failed scale, returns null, which compressBitmapTo turns into an error.
 */
private fun compressToMaxBytes(bitmap: Bitmap?, maxBytes: Int): ByteArray? {
    return bitmap?.let {
        ByteArrayOutputStream().use { outputStream ->
            it.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
            val byteArray = outputStream.toByteArray()
            return if (byteArray.size > maxBytes) {
                // 缩小到原来的 80%
                compressToMaxBytes(bitmap.scale(0.8f), maxBytes)
            } else {
                byteArray
            }
        }
    }
}
