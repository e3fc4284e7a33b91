/*
 * Shares one image to WeChat. launchShare loads the image through WechatImageLoader, then runs the
 * given ShareLauncher call on success or shows a load-failure toast on error. The two public
 * methods differ only in the share type passed to ShareLauncher. Both report results through one
 * ShareResultListener.
 */
package io.belvinor.android.podcast.sso.wechat

import androidx.fragment.app.FragmentActivity
import io.belvinor.android.podcast.sso.R
import io.belvinor.android.podcast.sso.share5.ShareResultListener
import io.belvinor.android.podcast.sso.image.source.ImageSource2
import io.belvinor.android.podcast.utils.format.ResourceUtils
import io.belvinor.android.podcast.utils.format.ToastUtils
import io.belvinor.android.sso.share.core.ShareLauncher
import io.belvinor.android.sso.share.core.ShareListener
import io.belvinor.android.sso.share.wx.DefaultContent
import io.belvinor.android.sso.share.wx.WxMiniAppShare
import io.belvinor.android.sso.share.wx.WxShareContent

class WechatShareLauncher(
    private val activity: FragmentActivity,
    private val data: ImageSource2,
) {

  private val shareApi: ShareListener = ShareResultListener(activity, "微信")

  private fun launchShare(action: (WxShareContent.ImageContent) -> Unit) {
    WechatImageLoader(activity, data)
        .loadImage()
        .doOnSuccess {
          action(it)
        }
        .doOnError {
          showLoadError()
        }
        .subscribe()
  }

  private fun showLoadError() {
    ToastUtils.showToast(activity, ResourceUtils.getString(R.string.sso_load_fails))
  }

  fun shareToTimeline() {
    // The timeline uses DefaultContent, while the session uses WxMiniAppShare.
    launchShare { ShareLauncher.share(activity, DefaultContent, it, shareApi) }
  }

  fun shareToSession() {
    launchShare { ShareLauncher.share(activity, WxMiniAppShare, it, shareApi) }
  }
}
