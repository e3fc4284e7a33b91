/*
 * Adds download and long-press handling to a WebView so that images and downloads end up in the
 * photo album or in an external browser. Strings that match `dataUrlPattern` are decoded by
 * `ImageSaver` into a file in the cache directory, and that file is then copied to the album.
 * Other image URLs are handed straight to `ImageCopyUtils`. Non-matching download URLs open
 * through a browser chooser. Each outcome is reported with a success or failure toast, and the Rx
 * chains are subscribed without keeping their disposables.
 */
package io.belvinor.android.podcast.utils.hybridbridge

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.view.View
import android.webkit.WebView
import androidx.core.net.toUri
import io.belvinor.android.podcast.utils.R
import io.belvinor.android.podcast.utils.dataUrlPattern
import io.belvinor.android.podcast.utils.format.BrowserUtils
import io.belvinor.android.podcast.utils.format.ToastUtils
import io.belvinor.android.podcast.utils.storage.FileUris
import io.belvinor.android.podcast.utils.storage.ImageCopyUtils
import io.belvinor.android.podcast.utils.storage.ImageSaver
import io.belvinor.android.podcast.utils.view.dialog.yesOrNoDialog
import java.io.File

object WebViewDownloads {

    /**
     * Inside `run`, `this` is the same object as `webView`. Calling this replaces any download or
     * long-click listener already set on the view.
     */
    fun setupWebView(webView: WebView) = webView.run {
        setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
            onDownloadRequest(webView, url, userAgent, contentDisposition, mimetype, contentLength)
        }
        setOnLongClickListener {
            onLongClickImage(this, webView, it)
        }
    }

    /**
     * Returns true, consuming the long press, only when the hit is an image with a non-null
     * address. Any other hit returns false, so the WebView's default long-press handling still
     * runs.
     */
    private fun onLongClickImage(thisApply: WebView, webView: WebView, view: View): Boolean {
        val result = thisApply.hitTestResult
        return if (result.type == WebView.HitTestResult.IMAGE_TYPE) {
            result.extra?.let { extra ->
                // 是图片地址
                webView.context.let { context ->
                    yesOrNoDialog(
                        context,
                        messageResId = R.string.utils_save_image_in_pic_album
                    ) {
                        onPositive {
                            // `matches` needs the whole string to fit the pattern, so a data URL
                            // with extra text around it takes the URL path.
                            if (extra.matches(dataUrlPattern)) {
                                saveBase64Img(context, extra)
                            } else {
                                saveImgUrl(context, extra)
                            }
                        }
                    }
                }
                true
            } ?: false
        } else false
    }

    /**
     * Only `url` decides the branch. The user agent, content disposition, MIME type and length are
     * received but not used.
     */
    private fun onDownloadRequest(
        webView: WebView,
        url: String,
        userAgent: String,
        contentDisposition: String,
        mimetype: String,
        contentLength: Long
    ) = webView.context.run {
        if (url.matches(dataUrlPattern)) {
            // base64 图片类型时
            saveBase64Img(this, url)
        } else {
            // 调用三方浏览器下载
            BrowserUtils.openUrlWithChooser(this, url)
        }
    }

    @SuppressLint("CheckResult")
    private fun saveBase64Img(context: Context, uri: String) {
        // The decoded file lands in `cacheDir`, is turned into a content Uri by `FileUris` and is
        // then copied to the album. The success toast fires for each Uri emitted by that copy.
        ImageSaver.saveBase64Image(uri, context.cacheDir)
            .flatMap { copyFileToAlbum(context, it) }
            .doOnNext { showSaveSuccess(context, it) }
            .doOnError { showSaveFailure(context, it) }
            .subscribe()
    }

    /**
     * Inlined only to save a call; both album paths end in `ImageCopyUtils.downloadToAlbum`.
     */
    @Suppress("NOTHING_TO_INLINE")
    private inline fun copyFileToAlbum(context: Context, file: File) =
        ImageCopyUtils.downloadToAlbum(context, FileUris.toUri(file, context))

    private fun showSaveSuccess(context: Context, uri: Uri) =
        ToastUtils.showToast(context, R.string.utils_save_success)

    @Suppress("UNUSED_PARAMETER")
    private fun showSaveFailure(context: Context, error: Throwable) {
        ToastUtils.showToast(
            context,
            R.string.utils_save_fail
        )
    }

    @SuppressLint("CheckResult")
    private fun saveImgUrl(context: Context, uri: String) {
        // A remote URL goes to the album copy as-is, with no cache file step in between.
        ImageCopyUtils.downloadToAlbum(context, uri.toUri())
            .doOnNext { showUrlSaveSuccess(context, it) }
            .doOnError { showUrlSaveFailure(context, it) }
            .subscribe()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun showUrlSaveSuccess(context: Context, uri: Uri) =
        ToastUtils.showToast(context, R.string.utils_save_success)

    @Suppress("UNUSED_PARAMETER")
    private fun showUrlSaveFailure(context: Context, error: Throwable) {
        ToastUtils.showToast(
            context,
            R.string.utils_save_fail
        )
    }
}
