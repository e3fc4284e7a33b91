/*
 * Loads the file behind an ImageSource2, applies a file size cap, and wraps the result as WeChat
 * image content backed by FileImageSource.
 */
package io.belvinor.android.podcast.sso.wechat

import android.app.Activity
import app.image.source.FileImageSource
import io.reactivex.Single
import io.belvinor.android.podcast.sso.image.source.ImageSource2
import io.belvinor.android.podcast.utils.bitmap.limitFileSize
import io.belvinor.android.sso.share.wx.WxShareContent

class WechatImageLoader(private val activity: Activity, private val source: ImageSource2) {

  companion object {
    /**
     * 20 × 1024 × 1024 = 20,971,520 bytes, passed to limitFileSize as the cap.
     */
    private const val IMAGE_SIZE_LIMIT: Long = 20L * 1024 * 1024
  }

  fun loadImage(): Single<WxShareContent.ImageContent> {
    return source.loadFile(activity)
        .limitFileSize(IMAGE_SIZE_LIMIT, true)
        .map { WxShareContent.ImageContent(FileImageSource(it)) }
  }
}
