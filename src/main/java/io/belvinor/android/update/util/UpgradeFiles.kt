/*
 * Manages the update package kept at update/upgrade.apk under the app's external Downloads files
 * directory, and returns null wherever that directory is unavailable. Verification compares the
 * file with Upgrade.md5, and a missing md5 counts as a failure.
 */
package io.belvinor.android.update.util

import android.content.Context
import android.net.Uri
import android.os.Environment
import androidx.core.net.toFile
import androidx.core.net.toUri
import io.belvinor.android.sdk.ktx.file.appendPath
import io.belvinor.android.sdk.ktx.file.ensureDir
import io.belvinor.android.update.model.Upgrade
import java.io.File

internal fun verifyUpgradeUri(upgrade: Upgrade, uri: Uri): Boolean {
  // toFile accepts only file-scheme URIs; a content URI throws IllegalArgumentException.
  return verifyUpgradeFile(upgrade, uri.toFile())
}

private fun verifyUpgradeFile(upgrade: Upgrade, file: File): Boolean {
  val srcMd5 = upgrade.md5 ?: return false
  return Md5Verifier.verify(srcMd5, file)
}

/**
 * 删除更新目录，返回是否删除成功；目录不可用时返回 null
 */
internal fun Context.isUpgradeApkValid(): Boolean? {
  val updateDir: File? = getUpdateDir(this)

  return if (updateDir == null) {
    null
  } else {
    updateDir.deleteRecursively()
  }
}

private fun getUpdateDir(context: Context): File? {
  return context
    .getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
    ?.appendPath("/update")
}

internal fun Context.getUpgradeApkFile(): File? {
  return getUpdateDir(this)
    ?.let { it.ensureDir() }
    ?.let { it.appendPath("/upgrade.apk") }
}

/**
 * Returns a file URI only for a package that passes verification, and null when the directory is
 * unavailable or the check fails.
 */
internal fun Context.getVerifiedApkUri(upgrade: Upgrade): Uri? {
  return getUpgradeApkFile()
    ?.let { file ->
      verifyUpgradeFile(upgrade, file)
        .also { valid ->
          if (!valid) {
            // A failed check removes the file, so a bad package is not left at this path for the
            // next check.
            file.deleteRecursively()
          }
        }
        .let { valid ->
          if (valid) {
            file
          } else {
            null
          }
        }
    }
    ?.toUri()
}
