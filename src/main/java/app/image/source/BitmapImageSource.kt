/*
 * Wraps an in-memory Bitmap so it can be read as bytes or written to a new file. Both paths encode
 * it as PNG at quality 100, so the output is always PNG whatever format the bitmap came from.
 */
package app.image.source

import android.content.Context
import android.graphics.Bitmap
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

internal class BitmapImageSource(private val bitmap: Bitmap) : ImageSource2() {
    override fun toBytes(): ByteArray {
        return ByteArrayOutputStream().use { stream ->
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
            stream.toByteArray()
        }
    }

    override fun toFile(context: Context, useCache: Boolean): File {
        val f = context.createImageFile(useCache)
        // The stream is closed by use, so the new file is complete before its path is returned.
        FileOutputStream(f).use { stream ->
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
            stream.flush()
        }
        return f
    }
}
