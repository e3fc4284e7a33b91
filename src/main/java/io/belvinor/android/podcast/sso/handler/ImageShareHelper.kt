/*
 * Shares an image URL to WeChat by wrapping it in a WechatShareLauncher and choosing the timeline
 * or the session target from a flag.
 */
package io.belvinor.android.podcast.sso.handler

import androidx.fragment.app.FragmentActivity
import io.belvinor.android.podcast.sso.image.source.ImageSource2
import io.belvinor.android.podcast.sso.wechat.WechatShareLauncher

class ImageShareHelper(private val activity: FragmentActivity) {

  fun shareToWechat(
      imgUrl: String,
      isTimeline: Boolean,
  ) {
    WechatShareLauncher(activity, ImageSource2(imgUrl)).apply {
      if (isTimeline) shareToTimeline()
      else shareToSession()
    }
  }
}
