/*
 * Wires a nested web view binding to a web presenter and forwards page lifecycle calls to it.
 * Reload, visibility and destroy all go through the one presenter built in bindView, and each does
 * nothing until bindView has run.
 */
package io.belvinor.android.podcast.app.podcastdetail.fragment

import io.belvinor.android.podcast.app.binding.NestedWebViewBinding
import io.belvinor.android.podcast.app.podcast.view.podcastdetail.DetailWebPresenter
import io.belvinor.android.podcast.app.podcast.detail.contract.PodcastListenerSource
import io.belvinor.android.podcast.app.podtitle.contract.SubscribeView
import io.belvinor.android.podcast.app.podcastdetail.pay.presenter.PodcastDetailWebPresenter
import io.belvinor.android.podcast.utils.format.UserAgentUtils
import io.belvinor.android.podcast.utils.hybridbridge.WebViewHelper

class PodcastDetailDelegate() {

    private var podcastModel: PodcastListenerSource? = null

    private var presenter: SubscribeView? = null

    fun bindView(binding: NestedWebViewBinding) {
        val webPresenter = DetailWebPresenter(binding)
        // The model is read only once, here, so setPodcastModel must be called before bindView or
        // the presenter keeps a null model.
        presenter = PodcastDetailWebPresenter(webPresenter, podcastModel)
        WebViewHelper.create(binding.webView, UserAgentUtils.userAgent)
    }

    fun reloadPage() {
        presenter?.showLoading()
    }

    fun setPodcastModel(model: PodcastListenerSource) {
        podcastModel = model
    }

    fun notifyVisibilityChanged(visible: Boolean) {
        presenter?.showPushState(visible)
    }

    fun destroy() {
        presenter?.hideLoading()
    }
}
