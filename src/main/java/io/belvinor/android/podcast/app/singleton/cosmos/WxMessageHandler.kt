/*
 * Handles WeChat requests: a ShowMessageFromWX request has its messageExt parsed as WXBundle JSON
 * and the home screen opened at its url. Other request types, absent text, unparsable JSON or a
 * null url are ignored.
 */
package io.belvinor.android.podcast.app.singleton.cosmos

import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX
import io.belvinor.android.podcast.remote.gson.fromJsonOrNull
import io.belvinor.android.podcast.remote.model.WXBundle
import io.belvinor.android.sso.base.wx.WxEventDispatcher

class WxMessageHandler : WxEventDispatcher.WxReqListener {

  override fun onRequest(data: BaseReq) {
    if (data is ShowMessageFromWX.Req) {
      // 微信分享打开请求
      val content = data.message?.messageExt
      if (content != null) {
        val bundle = content.fromJsonOrNull(WXBundle::class.java)
        bundle?.url?.let {
          HomeLauncher.openHome(it)
        }
      }
    }
  }
}
