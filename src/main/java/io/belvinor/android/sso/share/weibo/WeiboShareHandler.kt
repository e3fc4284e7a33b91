/*
 * Runs one Weibo share at a time. share stores the listener and message, then launches
 * WeiboShareActivity. That activity calls buildMessage to turn the stored message into an SDK
 * multi-message, and later calls notifyListener with the outcome. listener and pendingMessage are
 * the shared state: share sets them, notifyListener clears them, and a second share before that
 * clear is rejected.
 */
package io.belvinor.android.sso.share.weibo

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import com.sina.weibo.sdk.api.MultiImageObject
import com.sina.weibo.sdk.api.TextObject
import com.sina.weibo.sdk.api.WebpageObject
import com.sina.weibo.sdk.api.WeiboMultiMessage
import io.belvinor.android.sso.base.weibo.WeiboApiHolder
import io.belvinor.android.sso.share.core.ShareListener
import io.belvinor.android.sso.share.core.SharePlatform
import io.belvinor.android.sso.share.core.stateError

internal object WeiboShareHandler : SharePlatform<ShareMessage>() {

  private var listener: ShareListener? = null
  private var pendingMessage: ShareMessage? = null

  /**
   * Registers first so wbApi is ready, then reports whether the Weibo app is installed.
   */
  override fun isAvailable(context: Context): Boolean {
    WeiboApiHolder.register(context)
    return WeiboApiHolder.wbApi.isWBAppInstalled
  }

  fun buildMessage(context: Context) =
    WeiboMultiMessage().let {
      // Each variant yields its content as the post text; if pendingMessage is null, no media is
      // attached and the text is empty.
      val text = when (val m = pendingMessage) {
        is ShareMessage.Link -> {
          it.mediaObject = WebpageObject().apply {
            actionUrl = m.url
            title = m.title
            description = m.summary
            // A null thumb leaves thumbData unset; otherwise the image is converted to bytes.
            m.thumb?.let { t -> thumbData = t.toBytes() }
          }
          m.content
        }
        is ShareMessage.Image -> {
          it.multiImageObject = MultiImageObject().apply {
            // From API 30 on, images are passed as content URIs through the FileProvider.
            imageList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
              // The authority "<packageName>.fileprovider" must match a FileProvider declared in
              // the manifest, or getUriForFile fails.
              arrayListOf(
                FileProvider.getUriForFile(
                  context,
                  "${context.packageName}.fileprovider",
                  m.image.toFile(context, false)
                )
              )
            } else {
              // Below API 30, plain file URIs are used instead.
              arrayListOf(Uri.fromFile(m.image.toFile(context, false)))
            }
          }
          m.content
        }
        is ShareMessage.MultiImage -> {
          it.multiImageObject = MultiImageObject().apply {
            imageList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
              // Same conversion as Image, applied to each source in order; for example, three
              // sources give a three-entry URI list in the same order.
              arrayListOf(
                *m.imageList
                  .map { s ->
                    FileProvider.getUriForFile(
                      context,
                      "${context.packageName}.fileprovider",
                      s.toFile(context, false)
                    )
                  }.toTypedArray()
              )
            } else {
              arrayListOf(
                *m.imageList
                  .map { s ->
                    Uri.fromFile(s.toFile(context, false))
                  }
                  .toTypedArray()
              )
            }
          }
          m.content
        }
        else -> ""
      }
      // A text object is attached for every case, including the empty-text case.
      it.textObject = TextObject().apply {
        this.text = text
      }
      it
    }

  // Delivers the result to the pending listener once, then clears the pending share.
  fun notifyListener(action: (ShareListener) -> Unit) {
    listener?.also(action)
    // Both fields are cleared even when listener was already null, so a finished share never
    // blocks the next one.
    listener = null
    pendingMessage = null
  }

  override fun share(
    activity: Activity,
    shareMessage: ShareMessage,
    listener: ShareListener
  ) {
    WeiboApiHolder.register(activity)
    // Both fields must be empty, meaning no share is in flight; they stay set until notifyListener
    // runs.
    if (this.listener == null && pendingMessage == null) {
      this.listener = listener
      pendingMessage = shareMessage
      activity.startActivity(
        Intent(
          activity,
          WeiboShareActivity::class.java
        )
      )
    } else {
      // Only the new caller's listener gets the error; the stored listener and message are left in
      // place.
      listener.onError(stateError("流程有误"))
    }
  }
}
