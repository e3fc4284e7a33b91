/*
 * Decodes Base64 text into raw bytes using Android's default flags.
 */
package io.belvinor.android.podcast.utils.storage

import android.util.Base64

object Base64Decoder {

    fun decode(content: String): ByteArray = Base64.decode(content, Base64.DEFAULT)
}
