/*
 * Checks and sends WeChat shares for one fixed scene. prepare checks each content kind against its
 * size limits and returns a copy whose images are already loaded as bytes or resolved to a file.
 * It throws FieldError for the first field that is over its limit. share initialises WxApiHolder,
 * then builds the WXMediaMessage inside ShareDispatcher.runOnBackground using the overridable
 * buildMessage. It then sends the request inside ShareDispatcher.post and reports the result to
 * the listener. When buildMessage returns null, share reports the content as unsupported. The base
 * class returns null for mini-program and emoji content, and WxMiniAppShare builds those two
 * kinds.
 */
package io.belvinor.android.sso.share.wx

import android.app.Activity
import android.content.Context
import app.image.source.BytesImageSource
import app.image.source.FileImageSource
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMusicObject
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import io.belvinor.android.sso.base.wx.WxApiHolder
import io.belvinor.android.sso.share.core.FieldError
import io.belvinor.android.sso.share.core.ShareDispatcher
import io.belvinor.android.sso.share.core.ShareListener
import io.belvinor.android.sso.share.core.SharePlatform
import io.belvinor.android.sso.share.core.getShareUri
import io.belvinor.android.sso.share.core.unsupportedError
import java.io.File

/**
 * The scene value is copied into every request that share sends, so each subclass picks its target
 * scene through the constructor.
 */
abstract class WxBaseShare(private val scene: Int) : SharePlatform<WxShareContent>() {

    /**
     * init runs before wxApi is read, so this check works even when no share has run yet.
     */
    override fun isAvailable(context: Context): Boolean = WxApiHolder.run {
        init(context)
        return@run wxApi.isWXAppInstalled
    }

    /**
     * Each branch checks its limits and returns a copy, or the same message when nothing needs
     * replacing. For example, a link thumbnail of 70 KiB (71,680 bytes) is over the 65,536-byte
     * limit and throws FieldError naming "thumb".
     */
    override fun prepare(context: Context, shareMessage: WxShareContent): WxShareContent {
        return when (shareMessage) {
            is WxShareContent.LinkContent -> {
                shareMessage.run {
                    if (title.length > 512) throw FieldError(this@WxBaseShare, "title")
                    if (summary.length > 1024) throw FieldError(this@WxBaseShare, "summary")
                    // A null thumb is allowed and returns the message unchanged. Otherwise the
                    // bytes are loaded once, measured, and carried in the copy as a
                    // BytesImageSource.
                    val thumbBytes = thumb?.toBytes() ?: return@run shareMessage
                    if (thumbBytes.size > 64 * 1024) {
                        throw FieldError(this@WxBaseShare, "thumb")
                    }
                    copy(thumb = BytesImageSource(thumbBytes))
                }
            }
            is WxShareContent.ImageContent -> {
                shareMessage.run {
                    // The image is resolved to a file only so its length can be measured. The
                    // limit is 26,214,400 bytes, and the copy points at that file.
                    val imageFile = image.toFile(context)
                    if (imageFile.length() > 25 * 1024 * 1024) {
                        throw FieldError(this@WxBaseShare, "image")
                    }
                    copy(image = FileImageSource(imageFile))
                }
            }
            is WxShareContent.MiniProgramContent -> {
                shareMessage.run {
                    // The mini-program thumb is not optional, and its limit of 131,072 bytes is
                    // twice the link-thumb limit.
                    val thumbBytes = thumb.toBytes()
                    if (thumbBytes.size > 128 * 1024) {
                        throw FieldError(this@WxBaseShare, "thumb")
                    }
                    copy(thumb = BytesImageSource(thumbBytes))
                }
            }
            is WxShareContent.TextContent -> {
                // Null content counts as length 0, so it always passes. The limit is 10,240
                // characters.
                if (shareMessage.content.orEmpty().length > 10 * 1024) {
                    // No run scope is active here, so this already refers to the platform.
                    throw FieldError(this, "content")
                }
                shareMessage
            }
            is WxShareContent.MusicContent -> {
                shareMessage.run {
                    if (title.length > 512) throw FieldError(this@WxBaseShare, "title")
                    if (summary.length > 1024) throw FieldError(this@WxBaseShare, "summary")
                    // The music thumb follows the same rules as the link thumb: it is optional and
                    // limited to 64 KiB.
                    val thumbBytes = thumb?.toBytes() ?: return@run shareMessage
                    if (thumbBytes.size > 64 * 1024) {
                        throw FieldError(this@WxBaseShare, "thumb")
                    }
                    copy(thumb = BytesImageSource(thumbBytes))
                }
            }
            is WxShareContent.EmojiContent -> {
                shareMessage.run {
                    // The image (10 MiB limit) is checked before the thumb (64 KiB limit), so
                    // content where both are too large reports "image".
                    val imageFile = image.toFile(context)
                    if (imageFile.length() > 10 * 1024 * 1024) {
                        throw FieldError(this@WxBaseShare, "image")
                    }


                    val thumbBytes = thumb.toBytes()
                    if (thumbBytes.size > 64 * 1024) {
                        throw FieldError(this@WxBaseShare, "thumb")
                    }
                    copy(image = FileImageSource(imageFile), thumb = BytesImageSource(thumbBytes))
                }
            }
        }
    }

    /**
     * Compares the API level reported by the installed WeChat against a fixed threshold.
     * buildMessage uses the result to choose between a content URI and a raw file path.
     */
    protected fun isApiSupported() = WxApiHolder.wxApi.wxAppSupportAPI >= 0x27000D00

    /**
     * Errors from buildMessage are not caught here. The listener hears onError for a null message
     * or a rejected send, and onSuccess once sendReq returns true.
     */
    override fun share(activity: Activity, shareMessage: WxShareContent, listener: ShareListener) {
        // Initialise on the calling thread before the background step reads WxApiHolder.wxApi.
        WxApiHolder.init(activity)
        // The message is built inside runOnBackground because building it can read image files and
        // thumbnail bytes.
        ShareDispatcher.runOnBackground {
            val wxMsg: WXMediaMessage? = buildMessage(activity, shareMessage)
            ShareDispatcher.post {
                if (wxMsg != null) {
                    // The transaction is the current time in milliseconds as text. The openId is
                    // read from WxApiHolder at send time.
                    val req = SendMessageToWX.Req().also { req ->
                        req.transaction = System.currentTimeMillis().toString()
                        req.message = wxMsg
                        req.scene = scene
                        req.userOpenId = WxApiHolder.openId
                    }
                    // A false result from sendReq is reported as unsupported, and the return skips
                    // onSuccess.
                    if (!WxApiHolder.wxApi.sendReq(req)) {
                        listener.onError(unsupportedError(shareMessage.javaClass.simpleName))
                        return@post
                    }
                    listener.onSuccess()
                } else {
                    listener.onError(
                        unsupportedError(
                            shareMessage.javaClass.simpleName
                        )
                    )
                }
            }
        }
    }

    /**
     * Returns null for kinds it does not build, and share turns that null into an unsupported
     * error. Subclasses can override this to handle more kinds.
     */
    protected open fun buildMessage(
        activity: Activity, shareMessage: WxShareContent
    ): WXMediaMessage? {
        return when (shareMessage) {
            is WxShareContent.LinkContent -> {
                shareMessage.run {
                    WXMediaMessage(WXWebpageObject(url)).also {
                        it.title = title
                        it.description = summary
                        // The thumb is optional here, so thumbData stays null when no thumb was
                        // given.
                        it.thumbData = thumb?.toBytes()
                    }
                }
            }
            is WxShareContent.ImageContent -> {
                val obj = WXImageObject()
                shareMessage.run {
                    // Reads the same WxApiHolder as isApiSupported. On a newer WeChat the file is
                    // exposed as a URI for the "com.tencent.mm" package; otherwise the raw file
                    // path is passed.
                    if (WxMiniAppShare.isApiSupported()) {
                        obj.imagePath = activity.getShareUri(
                            "com.tencent.mm", image.toFile(activity)
                        ).toString()
                    } else {
                        obj.imagePath = image.toFile(activity).path
                    }
                }
                WXMediaMessage(obj)
            }
            is WxShareContent.MiniProgramContent -> {
                // WxMiniAppShare handles this kind of share
                null
            }
            is WxShareContent.TextContent -> {
                shareMessage.run {
                    // The text is set both as the text object and as the message description.
                    WXMediaMessage(WXTextObject(content)).also {
                        it.description = content
                    }
                }
            }
            is WxShareContent.MusicContent -> {
                // The page URL and the data URL go on the music object, while title, summary and
                // thumb go on the message.
                val obj = WXMusicObject()
                shareMessage.run {
                    obj.musicUrl = url
                    obj.musicDataUrl = musicDataUrl
                }
                WXMediaMessage(obj).also {
                    it.title = shareMessage.title
                    it.description = shareMessage.summary
                    it.thumbData = shareMessage.thumb?.toBytes()
                }
            }
            is WxShareContent.EmojiContent -> null
        }
    }
}
