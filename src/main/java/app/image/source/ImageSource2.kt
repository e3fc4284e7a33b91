package app.image.source

import android.content.Context
import java.io.File

/**
 * Each subclass yields the image as bytes, or writes it to a file under the app's image directory.
 */
sealed class ImageSource2 {
    abstract fun toBytes(): ByteArray

    /**
     * stores an image in a local directory.
     *
     * Note that deleting this image should be up to the user.
     *
     * @param context
     * @param useCache to control where to put the output image in file system.
     * - use CacheDir if `true`.
     * - use FileDir otherwise.
     * @return the one written.
     */
    abstract fun toFile(context: Context, useCache: Boolean = true): File
}
