/*
 * Drives a picture page. load downloads the picture, caches the resulting file and has the view
 * show it, flagging GIFs by file extension. save scans that cached file for a QR code and then
 * opens an options dialog. The dialog always offers saving to the photo album, and offers opening
 * the decoded text only when a code was found. The cached file is shared state, so both actions
 * work on the most recent completed download.
 */
package io.belvinor.android.podcast.app.picturepresenter

import android.content.Context
import android.net.Uri
import io.belvinor.android.podcast.app.picture.PictureOperator
import io.belvinor.android.podcast.app.picture.PictureView
import io.belvinor.android.podcast.glide.downloadFileObservable
import io.belvinor.android.podcast.utils.bitmap.QrCodeScanner
import io.belvinor.android.podcast.utils.text.isCosmosPageUrl
import io.belvinor.android.podcast.utils.text.isValidWebUrl
import io.belvinor.android.podcast.utils.storage.ImageSaver
import io.reactivex.disposables.Disposable
import java.io.File

class PicturePresenter(private val page: PictureView) : PictureOperator {

  companion object {

    private const val GIF = "gif"
  }

  private var cachedFile: File? = null

  /**
   * The running download; a new load (a recycled holder bound to another picture) disposes it.
   */
  private var loading: Disposable? = null

  override fun load(url: String) {
    // Disposing the previous download stops a late result for an older URL from replacing the
    // current picture.
    loading?.dispose()
    loading = downloadFileObservable(page.getContext(), Uri.parse(url))
      .doOnSuccess { onImageFetched(it) }
      .subscribe()
  }

  override fun save(context: Context) {
    QrCodeScanner.scanQrCode(
      context = context,
      any = cachedFile,
      onSuccess = { recognizeQr(it) },
      onError = { recognizeQr(null) }
    )
  }

  private fun dispatchUrl(url: String) {
    // Web URLs and cosmos page URLs go through openLink; any other decoded text goes to openUrl.
    if (isValidWebUrl(url) || isCosmosPageUrl(url)) {
      page.openLink(url)
    } else {
      page.openUrl(url)
    }
  }

  private fun onImageFetched(file: File) {
    this.cachedFile = file
    val uri = Uri.fromFile(file)
    // For example, "cover.gif" has extension "gif", so it is shown as animated.
    page.showImage(uri, file.extension == GIF)
  }

  private fun recognizeQr(result: String?) {
    page.showOptionsDialog {
      addItem("下载") { savePicture() }
      if (result != null) {
        addItem("识别二维码") { dispatchUrl(result) }
      }
    }
  }

  private fun savePicture() {
    // Until a download has finished there is no file, so choosing save does nothing.
    val file = cachedFile ?: return
    ImageSaver.saveImg2PhotoAlbum(page.getContext(), file)
      .doOnNext { onSaved(it) }
      .subscribe()
  }

  private fun onSaved(uri: Uri) {
    page.showToast("保存成功")
  }

}
