/*
 * Turns a file into a content Uri from the app's FileProvider, whose authority is the package name
 * plus ".provider".
 */
package io.belvinor.android.podcast.utils.storage

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

fun File.toUri(context: Context): Uri {
  return FileProvider.getUriForFile(context, "" + context.packageName + ".provider", this)
}
