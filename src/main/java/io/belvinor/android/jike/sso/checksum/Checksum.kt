/*
 * Rebuilds the checksum that handleIntent compares: content, command type and package are joined
 * with a fixed suffix, and characters 1 through 8 are MD5-hashed.
 */
package io.belvinor.android.jike.sso.checksum

object Checksum {

  fun buildChecksum(
    content: String?,
    commandType: Int,
    packageName: String
  ): ByteArray? {
    val sb = StringBuffer()
    if (content != null) sb.append(content)

    // Example: null content, type 1 and package "a" give "1aduiaduia", whose characters 1..8 are
    // "aduiadui"; the 8-character suffix plus the type digits keep the string longer than 9.
    sb.append(commandType)
      .append(packageName)
      .append("duia")
      .append("duia")

    // MD5 hex of characters 1..8 of the joined string
    val originBytes = Md5Hex.md5Hex(sb.toString().substring(1, 9).toByteArray()) ?: return null
    // Returns the 32 hex characters encoded as bytes.
    return originBytes.toByteArray()
  }
}
