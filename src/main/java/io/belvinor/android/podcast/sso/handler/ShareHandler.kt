/*
 * Runs each share channel through BaseShareAction, changes the two WeChat targets using
 * per-channel data from ShareInfo, and then reports the channel key to shareCallback. For the
 * WeChat targets, the mode field picks the path. "link" overwrites the model fields before the
 * inherited share runs. "image" sends a single image through ImageShareHelper. Any other value,
 * null included, uses the inherited share.
 */
package io.belvinor.android.podcast.sso.handler

import androidx.fragment.app.FragmentActivity
import router.startRouter
import io.belvinor.android.podcast.remote.model.ShareInfo
import io.belvinor.android.podcast.sso.share.BaseShareAction
import io.belvinor.android.podcast.sso.share.ShareEventTracker
import io.belvinor.android.podcast.sso.content.ShareContent

class ShareHandler(
    activity: FragmentActivity,
    private val shareData: ShareInfo,
    eventTracker: ShareEventTracker,
    private val shareCallback: (key: String) -> Unit,
) : BaseShareAction<ShareContent>(activity, ShareContent(shareData), eventTracker) {

  private val activity = activity

  private val imageHelper = ImageShareHelper(activity)

  override fun shareWechatSession() {
    // Changes made in "link" mode stay on the shared model, so a later share from this handler
    // sees the WeChat values instead of the original ones.
    when (shareData.wechat?.mode) {
      "link" -> {
        model.apply {
          // Each field falls back to the model's current value, so a null WeChat entry leaves that
          // field unchanged.
          linkUrl = shareData.wechat?.linkUrl ?: model.link
          title = shareData.wechat?.title ?: model.title
          description = shareData.wechat?.desc ?: model.description
          imageUrl = shareData.wechat?.imageUrl ?: model.thumbnailUrl

        }
        super.shareWechatSession()
      }
      "image" -> (shareData.wechat?.imageUrl ?: model.thumbnailUrl)?.let { imageHelper.shareToWechat(it, false) }
      else -> super.shareWechatSession()
    }
    // Runs for every mode, even when "image" mode found no URL and shared nothing.
    shareCallback("wechat")
  }

  override fun shareWechatTimeline() {
    when (shareData.wechatTimeline?.mode) {
      "link" -> {
        model.apply {
          linkUrl = shareData.wechatTimeline?.linkUrl ?: model.link
          title = shareData.wechatTimeline?.title ?: model.title
          description = shareData.wechatTimeline?.desc ?: model.description
          imageUrl = shareData.wechatTimeline?.imageUrl ?: model.thumbnailUrl
        }
        super.shareWechatTimeline()
      }
      "image" -> (shareData.wechatTimeline?.imageUrl ?: model.thumbnailUrl)?.let { imageHelper.shareToWechat(it, true) }
      else -> super.shareWechatTimeline()
    }
    shareCallback("wechatTimeline")
  }

  override fun shareWeibo() {
    super.shareWeibo()
    shareCallback("weibo")
  }

  override fun shareImage() {
    // opens the page the image share points to
    shareData.image?.navigateTo?.let { activity.startRouter(it) }
    // The inherited shareImage is not called; the only action is the optional route.
    shareCallback("image")
  }

  override fun shareMore() {
    super.shareMore()
    shareCallback("more")
  }

  override fun shareJike() {
    super.shareJike()
    shareCallback("jike")
  }

  override fun shareCopyLink() {
    super.shareCopyLink()
    shareCallback("copy")
  }
}
