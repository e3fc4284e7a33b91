/*
 * Registers the page, cosmos and route handlers with Router, then adds a WeChat request listener
 * that opens shared links in the home screen.
 */
package io.belvinor.android.podcast.app.singleton.cosmos

import android.app.Application
import router.Router
import io.belvinor.android.podcast.app.singleton.router.page.PageRouter
import io.belvinor.android.sso.base.wx.WxEventDispatcher

object AppInitializer {

  fun init(app: Application) {
    Router.addHandler(PageRouter())
    Router.addHandler(CosmosRouter())
    Router.addHandler(CosmosRoutes())
    // 微信启动消息
    WxEventDispatcher.addReqListener(WxMessageHandler())
  }
}
