/*
 * Turns a ShareModel into WeChat content: a music message whose data link is picUrl, or a plain
 * link message. Both load thumbnailUrl, or a default URL, at width 200 and convert it to JPEG
 * bytes with a 65536 limit. Any failure becomes an empty array, which gives a null thumbnail
 * instead of an error. Titles and descriptions are then clipped, and callers use hasThumbnail to
 * pick a builder.
 */
package io.belvinor.android.podcast.sso.share

import io.belvinor.android.podcast.sso.model.ShareModel
import io.belvinor.android.podcast.utils.bitmap.loadBitmapFromPathWithSize
import io.belvinor.android.podcast.utils.bitmap.toJpegBytes
import io.belvinor.android.sso.share.wx.WxShareContent
import io.reactivex.Single
import app.image.source.BytesImageSource

class WxMessageFactory(private val model: ShareModel) {

    /**
     * 有 picUrl 时使用 [webpageMessage]，否则使用 [imageMessage]
     */
    fun hasThumbnail(): Boolean = model.picUrl != null

    /**
     * 以 picUrl 作为数据链接的微信消息
     */
    fun webpageMessage(): Single<WxShareContent.MusicContent> {
        val title = model.title
        val desc = model.description
        val link = model.link
        val dataLink = model.picUrl
        val thumb = model.thumbnailUrl
        // Both builders share this load, compress and fallback chain; only the clipping and the
        // content type differ.
        return (thumb ?: DEFAULT_THUMBNAIL).loadBitmapFromPathWithSize(THUMB_WIDTH)
            .toJpegBytes(WX_THUMB_SIZE_LIMIT)
            .onErrorReturn { ByteArray(0) } // 处理一次所有错误，避免内部出错 build 失败
            .map { array ->
                val shareWebTitle = clipWebTitle(title)
                val shareWebDescription = clipWebDescription(desc)
                // An empty array, from a failed load or an empty result, becomes a null thumbnail
                // rather than an empty image source.
                val thumbImageSource = array.takeIf { it.isNotEmpty() }?.let { BytesImageSource(it) }

                // dataLink.orEmpty() gives an empty data link when this is called without a
                // picUrl, because the method does not check hasThumbnail itself.
                WxShareContent.MusicContent(
                    shareWebTitle,
                    shareWebDescription,
                    thumbImageSource,
                    link,
                    dataLink.orEmpty()
                )
            }
    }

    /**
     * 只带链接和缩略图的微信消息
     */
    fun imageMessage(): Single<WxShareContent.LinkContent> {
        val title = model.title
        val desc = model.description
        val link = model.link
        val thumb = model.thumbnailUrl
        return (thumb ?: DEFAULT_THUMBNAIL).loadBitmapFromPathWithSize(THUMB_WIDTH)
            .toJpegBytes(WX_THUMB_SIZE_LIMIT)
            .onErrorReturn { ByteArray(0) } // 处理一次所有错误，避免内部出错 build 失败
            .map { array ->
                val shareWebTitle = clipTitle(title)
                val shareWebDescription = clipDescription(desc)
                val thumbImageSource = array.takeIf { it.isNotEmpty() }?.let { BytesImageSource(it) }
                // Unlike MusicContent, the link comes before the thumbnail here.
                WxShareContent.LinkContent(shareWebTitle, shareWebDescription, link, thumbImageSource)
            }
    }

    /**
     * Lengths count UTF-16 chars: a 600-char title keeps its first 512, and a 512-char title comes
     * back unchanged.
     */
    private fun clipWebTitle(title: String): String =
        if (title.length > MAX_WEB_TITLE_LIMIT) title.substring(0, MAX_WEB_TITLE_LIMIT) else title

    private fun clipWebDescription(desc: String): String =
        if (desc.length > MAX_WEB_DESC_LIMIT) desc.substring(0, MAX_WEB_DESC_LIMIT) else desc

    private fun clipTitle(title: String): String =
        if (title.length > MAX_TITLE_LIMIT) title.substring(0, MAX_TITLE_LIMIT) else title

    private fun clipDescription(desc: String): String =
        if (desc.length > MAX_DESC_LIMIT) desc.substring(0, MAX_DESC_LIMIT) else desc

    /**
     * Returns the model's link as is; withShareText treats a null result as invalid data.
     */
    fun getShareLink(): String? = model.link

    companion object {
        private const val DEFAULT_THUMBNAIL =
            "https://cdn.podcast.example/aHR0cHM6Ly9vdGhlci1xaW5pdS5qZWxsb3cuc2l0ZS9kZWZhdWx0X3NoYXJlX3BpYy5wbmc=.png"

        /**
         * 微信消息限制
         */
        private const val MAX_TITLE_LIMIT = 512
        /**
         * The web and plain limits hold the same values, 512 for titles and 1024 for descriptions,
         * yet each builder reads its own pair.
         */
        private const val MAX_DESC_LIMIT = 1024
        private const val MAX_WEB_TITLE_LIMIT = 512
        private const val MAX_WEB_DESC_LIMIT = 1024
        /**
         * THUMB_WIDTH goes to loadBitmapFromPathWithSize, and WX_THUMB_SIZE_LIMIT is the limit
         * handed to toJpegBytes.
         */
        private const val THUMB_WIDTH = 200
        private const val WX_THUMB_SIZE_LIMIT = 65536
    }
}
