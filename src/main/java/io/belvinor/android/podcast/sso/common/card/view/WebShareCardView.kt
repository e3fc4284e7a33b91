/*
 * ShareView backed by ShareImageBinding. It gives back the whole binding as the content to share,
 * paints the root layout and web view one color, and loads the hybrid thumbnail page.
 */
package io.belvinor.android.podcast.sso.common.card.view

import android.graphics.drawable.ColorDrawable
import io.belvinor.android.podcast.remote.http.h5Url
import io.belvinor.android.podcast.sso.share3.ShareImageBinding
import io.belvinor.android.podcast.sso.share.data.contract.ShareView

class WebShareCardView(private val binding: ShareImageBinding) : ShareView {

  private val rootLayout = binding.constraintLayout
  private val webView = binding.webView

  override fun getShareContent() = binding

  /**
   * Both the layout and the web view take the same color, so the web view's edges don't show
   * against the layout.
   */
  override fun setState(color: Int) {
    rootLayout.background = ColorDrawable(color)
    webView.setBackgroundColor(color)
  }

  override fun load() {
    webView.loadUrl(h5Url("/hybrid-share-thumbnail"))
  }
}
