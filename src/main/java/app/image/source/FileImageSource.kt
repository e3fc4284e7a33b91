/*
 * Wraps an existing file: toBytes reads all of it into memory. toFile returns the same file when
 * it already lies under the chosen image directory, and otherwise copies it there.
 */
package app.image.source

import android.content.Context
import java.io.BufferedInputStream
import java.io.File

class FileImageSource(private val file: File) : ImageSource2() {
    override fun toBytes(): ByteArray {
        return BufferedInputStream(file.inputStream(), 8192).use { it.readBytes() }
    }

    override fun toFile(context: Context, useCache: Boolean): File {
        return if (context.imageDirectory(useCache).contains(file)) {
            file
        } else {
            val f = context.createImageFile(useCache)
            // With overwrite set to true, copyTo replaces any file already at that name and
            // returns the copy.
            file.copyTo(f, true)
        }
    }
}
