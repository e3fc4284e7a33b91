/*
 * Turns the MD5 digest of the input into a 32-character lowercase hex string, or returns null if
 * the digest cannot be computed.
 */
package io.belvinor.android.jike.sso.checksum

import java.security.MessageDigest

object Md5Hex {

  fun md5Hex(bs: ByteArray): String? {

    var resultString: String? = null

    val hexDigits = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7',
        '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')

    try {
      val md = MessageDigest.getInstance("MD5")
      md.update(bs)
      val tmp = md.digest()

      val str = CharArray(tmp.size * 2)

      var k = 0

      for (i in tmp.indices) {
        val b = tmp[i].toInt()

        // Masking after the shift removes sign extension, so byte -1 becomes the digits f and f.
        str[k++] = hexDigits[b shr 4 and 0x0f]
        str[k++] = hexDigits[b and 0x0f]
      }

      resultString = String(str)
    } catch (e: Exception) {
      // ignore
    }

    return resultString
  }
}
