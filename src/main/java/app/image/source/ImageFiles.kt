/*
 * Finds or creates the image directory and names new PNG files in it, adding a .nomedia marker
 * beside them.
 */
package app.image.source

import android.content.Context
import java.io.File

/**
 * Walks up the child's parent chain using path equality: for dir/a/b.png, parent dir/a is not dir,
 * so it recurses and then finds dir.
 */
fun File.contains(child: File): Boolean {
    val parent = child.parentFile ?: return false
    if (parent == this) {
        return true
    }
    return contains(parent)
}

fun Context.createImageFile(useCache: Boolean): File {
    val dir = imageDirectory(useCache)
    val nomedia = File(dir, ".nomedia")
    if (!nomedia.exists()) nomedia.createNewFile()
    // The name comes from the current millisecond, so two calls within the same millisecond return
    // the same file.
    return File(dir, "ExampleSSOImage_${System.currentTimeMillis()}.png")
}

internal fun Context.imageDirectory(useCache: Boolean): File {
    return if (useCache) {
        File(externalCacheDir!!, "ConversionImage")
    } else {
        File(getExternalFilesDir(null), "")
    }
        .also { if (!it.exists()) it.mkdir() }
}
