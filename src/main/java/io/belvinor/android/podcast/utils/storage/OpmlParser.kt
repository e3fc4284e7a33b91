/*
 * Reads an OPML document from a content Uri and passes its feed URLs to the callback, showing a
 * toast when opening or parsing fails.
 */
package io.belvinor.android.podcast.utils.storage

import android.content.Context
import android.net.Uri
import io.belvinor.android.podcast.remote.opml.parser.OpmlParser
import io.belvinor.android.podcast.utils.format.ToastUtils
import java.io.FileNotFoundException
import java.io.InputStream

fun Context.parseOpml(uri: Uri, onParseSuccess: (List<String>) -> Unit) {

  val inputStream: InputStream? = try {
    contentResolver.openInputStream(uri)
  } catch (e: FileNotFoundException) {
    ToastUtils.showToast(this, "打开文件失败")
    return
  } catch (e: SecurityException) {
    ToastUtils.showToast(this, "没有权限打开文件")
    return
  }

  // A null stream is skipped silently, and the callback runs while the stream is still open.
  inputStream?.use {
    try {
      val document = OpmlParser.parse(it)
      val xmlUrls = OpmlParser.getXmlUrls(document)
      // No URLs means no callback and no toast.
      if (xmlUrls.isEmpty()) return

      onParseSuccess(xmlUrls)
    } catch (e: Exception) {
      ToastUtils.showToast(this, "OPML 解析失败")
    }
  }
}
