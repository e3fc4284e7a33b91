/*
 * Shares mini-program cards and emoji to the WeChat session scene. It overrides buildMessage for
 * those two kinds and passes every other kind to WxBaseShare. Because of this, it can send all
 * content kinds, and checking and sending still go through the base class.
 */
package io.belvinor.android.sso.share.wx

import android.app.Activity
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXEmojiObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import io.belvinor.android.sso.share.core.getShareUri

object WxMiniAppShare : WxBaseShare(SendMessageToWX.Req.WXSceneSession) {

    override fun buildMessage(
        activity: Activity, shareMessage: WxShareContent
    ): WXMediaMessage? {
        return if (shareMessage is WxShareContent.MiniProgramContent) {
            val miniProgram = WXMiniProgramObject()
            shareMessage.run {
                miniProgram.webpageUrl = webPageUrl
                // The when covers all three enum values, so it needs no else branch.
                miniProgram.miniprogramType = when (type) {
                    MiniAppEnvType.RELEASE -> WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE
                    MiniAppEnvType.TEST -> WXMiniProgramObject.MINIPROGRAM_TYPE_TEST
                    MiniAppEnvType.PREVIEW -> WXMiniProgramObject.MINIPROGRAM_TYPE_PREVIEW
                }
                miniProgram.userName = userName
                miniProgram.path = path
                WXMediaMessage(miniProgram).also { msg ->
                    msg.title = title
                    msg.description = desc
                    // The thumb is not optional for mini programs, and prepare limits it to 128
                    // KiB.
                    msg.thumbData = thumb.toBytes()
                }
            }
        } else if (shareMessage is WxShareContent.EmojiContent) {
            val obj = WXEmojiObject()
            shareMessage.run {
                // The emoji path is chosen the same way as the base image path: a URI for
                // "com.tencent.mm" when the API level allows it, otherwise the raw file path.
                if (isApiSupported()) {
                    obj.emojiPath =
                        activity.getShareUri("com.tencent.mm", image.toFile(activity)).toString()
                } else {
                    obj.emojiPath = image.toFile(activity).path
                }

            }
            WXMediaMessage(obj).also {
                // Only thumbData is set, so the emoji message has no title or description.
                it.thumbData = shareMessage.thumb.toBytes()
            }
        } else {
            // Link, image, text and music content fall through to the base builder.
            super.buildMessage(activity, shareMessage)
        }
    }
}
