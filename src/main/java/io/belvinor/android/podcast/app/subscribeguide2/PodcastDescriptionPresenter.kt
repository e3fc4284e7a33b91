/*
 * Loads the hybrid podcast description page into a web content view and passes podcasts to it
 * through a hybrid bridge. Construction creates the bridge, registers its handlers with the web
 * view helper and starts loading. showPodcast stores the podcast as the detail handler's payload
 * before reloading the web view.
 */
package io.belvinor.android.podcast.app.subscribeguide2

import io.belvinor.android.podcast.app.podlist.contract2.PodcastView
import io.belvinor.android.podcast.app.podlist.contract2.WebContentView
import io.belvinor.android.podcast.app.webview.presenter.createHybridBridge
import io.belvinor.android.podcast.remote.http.h5Url
import io.belvinor.android.podcast.remote.model.Podcast
import io.belvinor.android.podcast.utils.format.UserAgentUtils
import io.belvinor.android.podcast.utils.hybrid.handler.HybridPayloadPodcastDetailParams
import io.belvinor.android.podcast.utils.hybrid.handler.PodcastDetailHandler
import io.belvinor.android.podcast.utils.hybridbridge.HybridRegistrar
import io.belvinor.android.podcast.utils.hybridbridge.WebViewHelper
import io.belvinor.android.podcast.utils.view.activity.findActivityFromView

class PodcastDescriptionPresenter(
	private val view: WebContentView
) : PodcastView {

	private val hybridBridge: HybridRegistrar

	/**
	 * Never reset: errors one to three call hideLoading, and later ones call
	 * setLoadingMore(false).
	 */
	private var retryCount = 0

	init {
		// Construction fails with an exception if no activity is found from the web view.
		val activity = view.webView.findActivityFromView()!!
		// Assigned before WebViewHelper.create because the handler registration lambda passed to
		// it uses this bridge.
		hybridBridge = createHybridBridge(activity, view.webView)
		val helper = WebViewHelper.create(
			view.webView,
			UserAgentUtils.userAgent,
			onError = {
				onError()
			},
			registerCustomHandlers = {
				hybridBridge.registerHandlers(it)
			}
		)
		helper?.hybrid?.let { view.setHybridBridge(it) }
		loadDescription()
	}

	// Retries up to three times, then gives up
	private fun onError() {
		if (++retryCount <= 3) {
			view.hideLoading()
		} else {
			view.setLoadingMore(false)
		}
	}

	fun loadDescription() {
		view.loadUrl(h5Url("/hybrid-podcast-description/"))
	}

	override fun showLoading() {
		view.clearWebView()
	}

	override fun setSubscribeEnabled(enabled: Boolean) {
		view.setWebViewEnabled(enabled)
	}

	override fun showError() {
		view.reload()
	}

	override fun showPodcast(podcast: Podcast) {
		// The payload is put on the bridge before the reload starts.
		hybridBridge.putExtra(PodcastDetailHandler::class.java, HybridPayloadPodcastDetailParams(podcast))
		view.webView.reload()
	}
}
