/*
 * Builds a Uri another package can read: a raw file Uri before Android N, otherwise a FileProvider
 * Uri under the authority packageName.fileprovider, with read permission granted to toPackage.
 */
package io.belvinor.android.sso.share.core

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import java.io.File

fun Context.getShareUri(toPackage: String, file: File): Uri {
    return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
        Uri.fromFile(file)
    } else {
        FileProvider.getUriForFile(this, "${packageName}.fileprovider", file)
            .also { grantUriPermission(toPackage, it, Intent.FLAG_GRANT_READ_URI_PERMISSION) }
    }
}
