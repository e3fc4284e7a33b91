/*
 * Resolves the app's storage folders and reports free space; it throws a RuntimeException when a
 * shared dir is unavailable. App-specific folders get a .nomedia marker so media scanners skip
 * them, while the public Cosmos pictures folder does not.
 */
package io.belvinor.android.podcast.utils.storage

import android.annotation.TargetApi
import android.app.usage.StorageStatsManager
import android.content.Context
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.os.storage.StorageManager
import io.belvinor.android.podcast.utils.UtilsApp
import io.belvinor.android.sdk.ktx.file.childFile
import io.belvinor.android.sdk.ktx.file.createDirs
import java.io.File

object StorageDirs {

  private fun requireDir(file: File?): File =
      file ?: throw RuntimeException("Share storage is not currently available.")

  private fun ensureDir(file: File): File {
    return file.also { it.createDirs() }
  }

  @JvmStatic
  fun downloadDir(): File {
    return requireDir(UtilsApp.app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)).ensureNoMedia()
  }

  @TargetApi(Build.VERSION_CODES.O)
  private fun freeBytesOreo(context: Context): Long {
    val storageStatsManager = context.getSystemService(Context.STORAGE_STATS_SERVICE) as StorageStatsManager
    return storageStatsManager.getFreeBytes(StorageManager.UUID_DEFAULT)
  }

  private fun freeBytesLegacy(context: Context): Long {
    // Measures the filesystem of the external cache dir, or returns -1 when that dir is null.
    return context.externalCacheDir?.path?.let { StatFs(it).freeBytes } ?: -1
  }

  fun freeBytes(context: Context): Long {
    // Oreo and later ask StorageStatsManager about the default volume instead.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      freeBytesOreo(context)
    } else {
      freeBytesLegacy(context)
    }
  }

  @JvmStatic
  fun filesDir(): File {
    return requireDir(UtilsApp.app.filesDir).ensureNoMedia()
  }

  @JvmStatic
  fun picturesDir(): File {
    return requireDir(UtilsApp.app.getExternalFilesDir(Environment.DIRECTORY_PICTURES)).ensureNoMedia()
  }

  @JvmStatic
  fun cosmosPicturesDir(): File {
    // No .nomedia is added here, so pictures saved to Pictures/Cosmos stay visible to galleries.
    return ensureDir(requireDir(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)).childFile("Cosmos"))
  }


  private fun File.ensureNoMedia(): File {
    // The marker is only written when the folder already exists as a directory; a missing folder
    // is returned unmarked.
    if (isDirectory) {
      val nomedia = File(this, ".nomedia")
      if (!nomedia.exists()) {
        nomedia.createNewFile()
      }
    }
    return this
  }
}
