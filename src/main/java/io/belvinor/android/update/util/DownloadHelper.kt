/*
 * Downloads through DownloadManager as an RxJava Completable built from DownloadSingleOnSubscribe,
 * and each subscription enqueues a new download.
 */
package io.belvinor.android.update.util

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import io.reactivex.Completable

object DownloadHelper {

  private var downloadManager: DownloadManager? = null

  // 此处不指定线程调度，外界使用时请自行切换线程
  fun createDownloadSingle(
    context: Context,
    localUri: Uri,
    url: String,
    downloadTitle: String = "正在下载安装包"
  ): Completable {
    return Completable.create(
      DownloadSingleOnSubscribe(
        context,
        localUri,
        url,
        downloadTitle
      )
    )
  }

  fun getDownloadManager(context: Context): DownloadManager {
    // The manager is looked up once and cached in this object, so later calls ignore the context
    // they pass.
    return this.downloadManager ?: (context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).also {
      downloadManager = it
    }
  }
}
