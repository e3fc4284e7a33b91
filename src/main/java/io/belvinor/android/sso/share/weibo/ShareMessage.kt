/*
 * Models the three Weibo share payloads, each carrying post text: a single image, a link card with
 * optional fields and thumbnail, or several images.
 */
package io.belvinor.android.sso.share.weibo

import app.image.source.ImageSource2

sealed class ShareMessage {
  data class Image(
    val content: String,
    val image: ImageSource2
  ) : ShareMessage()

  data class Link(
    val content: String,
    val title: String?,
    val summary: String?,
    val url: String?,
    val thumb: ImageSource2?
  ) : ShareMessage()

  data class MultiImage(
    val content: String,
    val imageList: List<ImageSource2>
  ) : ShareMessage()
}
