/*
 * Hooks a share card into the web view. present wraps the binding in a WebShareCardView and builds
 * a ShareImagePresenter from it and the params. loadCard then sets up the web view with the app
 * user agent and its bridge handlers.
 */
package io.belvinor.android.podcast.sso.common.card.view

import io.belvinor.android.podcast.sso.share3.ShareImageBinding
import io.belvinor.android.podcast.sso.share.data.contract.HybridRegistrar
import io.belvinor.android.podcast.sso.share.data.impl.ShareParams
import io.belvinor.android.podcast.sso.share.image.ShareImagePresenter
import io.belvinor.android.podcast.utils.format.UserAgentUtils
import io.belvinor.android.podcast.utils.hybridbridge.HybridRegistrar as DefaultHybridRegistrar
import io.belvinor.android.podcast.utils.hybridbridge.WebViewHelper

class ShareCardPresenter {
  fun present(binding: ShareImageBinding, shareParams: ShareParams) {
    val view = WebShareCardView(binding)
    loadCard(binding, ShareImagePresenter(view, shareParams))
  }

  private fun loadCard(binding: ShareImageBinding, registrar: HybridRegistrar) {
    // The default bridge handlers are registered on each hybrid before the presenter's own
    // handlers.
    WebViewHelper.create(
        binding.webView,
        userAgent = UserAgentUtils.userAgent,
        registerCustomHandlers = { hybrid ->
          DefaultHybridRegistrar(binding.webView)
              .registerHandlers(hybrid)
          registrar.register(hybrid)
        }
    )
  }
}
