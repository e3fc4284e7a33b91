/*
 * Builds the Weibo image message from weiboModel. It loads picUrl as a bitmap, or the default
 * picture URL when picUrl is null, then pairs the bitmap with weiboModel.content. A load failure
 * stays an error of the returned Single.
 */
package io.belvinor.android.podcast.sso.share

import io.belvinor.android.podcast.sso.model.ShareModel
import io.belvinor.android.podcast.utils.bitmap.loadBitmapFromPathWithSize
import io.belvinor.android.sso.share.weibo.ShareMessage
import io.reactivex.Single
import app.image.source.BitmapImageSource

class WeiboShareFactory(private val model: ShareModel) {

    fun weiboMessage(): Single<ShareMessage.Image> {
        val picUrl = model.weiboModel.picUrl
        return (
            picUrl
                ?: "https://cdn.podcast.example/aHR0cHM6Ly9vdGhlci1xaW5pdS5qZWxsb3cuc2l0ZS9kZWZhdWx0X3NoYXJlX3BpYy5wbmc=.png"
        ).loadBitmapFromPathWithSize().map { bmp -> ShareMessage.Image(model.weiboModel.content, BitmapImageSource(bmp)) }
    }
}
