/*
 * Drives a web content view that shows the hybrid pay podcast page. Construction sets up the web
 * view helper, attaches its hybrid bridge when one comes back and loads the page at once. The
 * SubscribeView calls map onto clearing, reloading and enabling the web view.
 */
package io.belvinor.android.podcast.app.podcastdetail.pay.presenter

import io.belvinor.android.podcast.app.podcast.detail.contract.PodcastListenerSource
import io.belvinor.android.podcast.app.podlist.contract2.WebContentView
import io.belvinor.android.podcast.app.podtitle.contract.SubscribeView
import io.belvinor.android.podcast.remote.http.wwwUrl
import io.belvinor.android.podcast.utils.format.UserAgentUtils
import io.belvinor.android.podcast.utils.hybridbridge.WebViewHelper

class PodcastDetailWebPresenter(
    val webContentView: WebContentView,
    private val model: PodcastListenerSource?
) : SubscribeView {

    /**
     * Never reset, so it counts every error over the presenter's life: errors one to three call
     * hideLoading, and the fourth and later call setLoadingMore(false).
     */
    private var retryCount = 0

    // Retries up to three times, then gives up
    private fun onError() {
        if (++retryCount <= 3) {
            webContentView.hideLoading()
        } else {
            webContentView.setLoadingMore(false)
        }
    }

    fun loadUrl() {
        webContentView.run { loadUrl(wwwUrl("/hybrid/pay-podcast/${model?.pid}")) }
    }

    override fun showLoading() {
        webContentView.clearWebView()
    }

    override fun showPushState(visible: Boolean) {
        webContentView.setWebViewEnabled(visible)
    }

    override fun hideLoading() {
        webContentView.reload()
    }

    init {
        WebViewHelper.create(
            webContentView.webView,
            UserAgentUtils.userAgent,
            onError = {
                onError()
            }
        )
            ?.hybrid?.let { webContentView.setHybridBridge(it) }
        loadUrl()
    }
}
