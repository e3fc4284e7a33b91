/*
 * Implements the common SharePresenter channels for any ShareModel and leaves shareImage to
 * subclasses. Each channel builds its payload from the model through WxMessageFactory,
 * WeiboShareFactory or JikeLinkBuilder. The payload then goes to ShareLauncher, the system
 * chooser, the browser helper or the clipboard. Every channel then records its name through the
 * ShareEventTracker. The WeChat and Weibo paths are Singles, so trackShare runs right after
 * subscribing and does not wait for the share to succeed.
 */
package io.belvinor.android.podcast.sso.share

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import io.belvinor.android.podcast.sso.R
import io.belvinor.android.podcast.sso.share5.ShareResultListener
import io.belvinor.android.podcast.sso.model.ShareModel
import io.belvinor.android.podcast.sso.model.SharePresenter
import io.belvinor.android.podcast.sso.share2.showDataInvalidToast
import io.belvinor.android.podcast.utils.format.BrowserUtils
import io.belvinor.android.podcast.utils.format.ClipboardUtils
import io.belvinor.android.podcast.utils.format.ResourceUtils
import io.belvinor.android.podcast.utils.format.ToastUtils
import io.belvinor.android.sso.share.core.ShareLauncher
import io.belvinor.android.sso.share.core.ShareListener
import io.belvinor.android.sso.share.weibo.WeiboShareHandler
import io.belvinor.android.sso.share.wx.DefaultContent
import io.belvinor.android.sso.share.wx.WxMiniAppShare
import io.belvinor.android.sso.share.wx.WxShareContent

/**
 * 分享的公共 Action
 */
abstract class BaseShareAction<T : ShareModel>(
    private val activity: FragmentActivity,
    protected val model: T,
    private val eventTracker: ShareEventTracker
) : SharePresenter {

    /**
     * One result listener per platform, created with the action and reused by every share call;
     * the label string is handed to ShareResultListener.
     */
    private val wechatShare: ShareListener = ShareResultListener(activity, "微信")
    private val weiboShare: ShareListener = ShareResultListener(activity, "微博")

    /**
     * Runs block with the link from WxMessageFactory, or shows the invalid-data toast when that
     * link is null.
     */
    private fun withShareText(block: (text: String) -> Unit) {
        WxMessageFactory(model).getShareLink()?.let {
            block.invoke(it)
        } ?: showShareError()
    }

    private fun withWxModel(block: (model: WxShareContent) -> Unit) {
        val factory = WxMessageFactory(model)
        // A non-null picUrl selects the music message built around picUrl; otherwise a plain link
        // message is built. An error from the Single shows the invalid-data toast.
        val wx = if (factory.hasThumbnail()) factory.webpageMessage() else factory.imageMessage()
        wx.doOnSuccess(block).doOnError { showShareError() }.subscribe()
    }

    private fun showShareError() {
        activity.showDataInvalidToast()
    }

    /**
     * Session shares go through the WxMiniAppShare handler, while shareWechatTimeline uses
     * DefaultContent with the same content.
     */
    override fun shareWechatSession() {
        withWxModel {
            ShareLauncher.share(activity, WxMiniAppShare, it, wechatShare)
        }
        trackShare("wechat_session")
    }

    override fun shareWechatTimeline() {
        withWxModel {
            ShareLauncher.share(activity, DefaultContent, it, wechatShare)
        }
        trackShare("wechat_timeline")
    }

    /**
     * Only the success path launches the share; the message comes from weiboModel, not from title
     * or description.
     */
    override fun shareWeibo() {
        WeiboShareFactory(model).weiboMessage().doOnSuccess { image ->
            ShareLauncher.share(activity, WeiboShareHandler, image, weiboShare)
        }.subscribe()
        trackShare("weibo")
    }

    /**
     * Sends the link as plain text through the system chooser, so any app that handles ACTION_SEND
     * can receive it.
     */
    override fun shareMore() {
        withShareText {
            val intent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, it)
                type = "text/plain"
            }
            val more =
                Intent.createChooser(intent, ResourceUtils.getString(R.string.sso_share_more_title))
            activity.startActivity(more)
        }
        trackShare("more")
    }

    override fun shareJike() {
        val baseUrl = JikeLinkBuilder(model).buildLink()
        BrowserUtils.openUriOrToast(activity, baseUrl, R.string.sso_jike_not_installed)
        trackShare("jike")
    }

    /**
     * Picks the success or failure toast from the boolean that ClipboardUtils.copyText returns.
     */
    override fun shareCopyLink() {
        withShareText {
            val copy = ClipboardUtils.copyText(it)
            ToastUtils.showToast(activity, if (copy) R.string.sso_copy_success else R.string.sso_copy_fails)
        }
        trackShare("copy_link")
    }

    /**
     * Public so that subclasses can record their own channels, such as share_card.
     */
    fun trackShare(shareMethod: String) {
        eventTracker.trackEvent(shareMethod)
    }
}
