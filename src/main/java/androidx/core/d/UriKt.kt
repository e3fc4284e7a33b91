/*
 * Turns a file-scheme Uri into a File built from its path.
 */
package androidx.core.d

import android.net.Uri
import java.io.File

/**
 * 将一个 [Uri][android.net.Uri] 对象转换为一个 [File][java.io.File] 对象。
 */
fun Uri.toFile(): File {
    // Both checks throw IllegalArgumentException when they fail.
    require(this.scheme == "file") {
        "Uri lacks 'file' scheme: $this"
    }
    val path = this.path
    require(path != null) { "Uri path is null: $this" }
    return File(path)
}
