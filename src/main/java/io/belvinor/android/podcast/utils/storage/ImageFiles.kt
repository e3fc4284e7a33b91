/*
 * Builds unique paths for images and other saved files in the app pictures, public Cosmos pictures
 * or downloads dir. All names share one strictly increasing nanoTime counter.
 */
package io.belvinor.android.podcast.utils.storage

import java.io.File

object ImageFiles {

  @JvmStatic
  fun createImageFile(ext: String?, tmp: Boolean): File {
    val direction = if (tmp) StorageDirs.picturesDir() else StorageDirs.cosmosPicturesDir()
    // A null or empty ext falls back to png.
    return buildFile(direction, "pic", ext.orEmpty().ifEmpty { "png" }, tmp)
  }

  /**
   * For example, tmp true, type pic and ext png give <dir>/tmp_cosmos_<nanos>_pic.png; only the
   * path is built, and no file is created.
   */
  private fun buildFile(file: File, type: String, ext: String, tmp: Boolean): File {
    // 文件名: cosmos_时间戳_type.ext
    val filePath = StringBuilder()
        .append("${file.path}${File.separator}")
        .also { if (tmp) it.append("tmp_") }
        .append("cosmos_")
        .append(uniqueTimestamp())
        .append("_$type.")
        .append(ext)
    return File(filePath.toString())
  }

  /**
   * Guards lastNanos, so concurrent callers never get the same value.
   */
  private val lock = Any()
  private var lastNanos: Long = 0

  private fun uniqueTimestamp(): String {
    // Bump the value past the previous one when it does not exceed it so names stay distinct
    return synchronized(lock) {
      var nanoTime = System.nanoTime()
      if (nanoTime <= lastNanos) {
        nanoTime = lastNanos + 1
      }
      lastNanos = nanoTime
      nanoTime.toString()
    }
  }

  fun fileNameFor(ext: String): String {
    return "cosmos_${uniqueTimestamp()}_pic.${ext}"
  }

  fun createFile(type: String, ext: String, tmp: Boolean): File {
    val dir = StorageDirs.downloadDir()
    return buildFile(dir, type, ext, tmp)
  }
}
