/*
 * Copies bytes, files and streams through Okio buffers, closing both ends once a copy ends.
 */
package io.belvinor.android.podcast.utils.storage

import io.belvinor.android.log.LogManager
import okio.buffer
import okio.sink
import okio.source
import java.io.ByteArrayInputStream
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream

object StreamFiles {

  fun writeBytes(bytes: ByteArray, file: File) {
    writeStreamToFile(ByteArrayInputStream(bytes), file)
  }

  fun closeQuietly(closeable: Closeable?) {
    try {
      closeable?.close()
    } catch (throwable: Throwable) {
      LogManager.log(throwable = throwable)
    }
  }

  fun copyFileTo(srcFile: File, os: OutputStream) {
    copyStream(FileInputStream(srcFile), os)
  }

  fun copyFile(srcFile: File, file: File) {
    writeStreamToFile(FileInputStream(srcFile), file)
  }

  fun writeStreamToFile(inputStream: InputStream, file: File) {
    val outputStream = try {
      FileOutputStream(file)
    } catch (e: Exception) {
      // Closes the input before rethrowing, because copyStream, which would close it, is never
      // reached.
      closeQuietly(inputStream)
      throw e
    }
    copyStream(inputStream, outputStream)
  }

  fun copyStream(inputStream: InputStream, outputStream: OutputStream) {
    val source = inputStream.source().buffer()
    val sink = outputStream.sink().buffer()
    try {
      // Copy errors are logged and not rethrown, so callers return normally even if the target is
      // incomplete. The finally block closes both streams, including ones the caller passed in.
      source.readAll(sink)
    } catch (e: Exception) {
      LogManager.log(throwable = e)
    } finally {
      closeQuietly(source)
      closeQuietly(sink)
    }
  }
}
