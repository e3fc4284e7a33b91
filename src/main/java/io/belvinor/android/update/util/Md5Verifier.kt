/*
 * Checks a file against an expected MD5 hex string by hashing it in 8 KB blocks. Any read or
 * digest error yields an empty hash, which never matches.
 */
package io.belvinor.android.update.util

import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.math.BigInteger
import java.security.MessageDigest

internal object Md5Verifier {

  private fun computeFileMd5(file: File): String {
    return try {
      FileInputStream(file)
        .use { fileInputStream ->
          digestToHex(fileInputStream)
        }
    } catch (e: Exception) {
      ""
    }
  }

  private fun digestToHex(stream: InputStream): String {
    val md5: String = try {
      val digest = MessageDigest.getInstance("MD5")
      val buffer = ByteArray(8192)
      var len: Int = stream.read(buffer)
      while (len > 0) {
        digest.update(buffer, 0, len)
        len = stream.read(buffer)
      }
      // BigInteger drops leading zeros, so a digest that starts with byte 0x0a gives 31 hex
      // digits. The format below pads it on the left with spaces to 32 characters and then turns
      // them into zeros.
      BigInteger(1, digest.digest()).toString(16)
    } catch (e: Exception) {
      return ""
    }
    return try {
      String.format("%32s", md5).replace(' ', '0')
    } catch (e: Exception) {
      md5
    }
  }

  internal fun verify(srcMd5: String, file: File): Boolean {
    if (!file.exists()) {
      return false
    }
    if (srcMd5.isEmpty()) {
      return false
    }
    val md5 = computeFileMd5(file)
    if (md5.isEmpty()) {
      return false
    }
    // Case is ignored, so an uppercase expected value still matches.
    return md5.equals(srcMd5, ignoreCase = true)
  }
}
