/*
 * Wraps raw image bytes: toBytes returns the same array it was given, not a copy, and toFile
 * writes those bytes unchanged through an 8 KB buffer into a new file from createImageFile.
 */
package app.image.source

import android.content.Context
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream

internal class BytesImageSource(private val bytes: ByteArray) : ImageSource2() {
    override fun toBytes(): ByteArray {
        return bytes
    }

    override fun toFile(context: Context, useCache: Boolean): File {
        val f = context.createImageFile(useCache)
        val buf = BufferedOutputStream(FileOutputStream(f), 1024 * 8)
        buf.use { buf ->
            buf.write(bytes)
            buf.flush()
        }
        return f
    }
}
