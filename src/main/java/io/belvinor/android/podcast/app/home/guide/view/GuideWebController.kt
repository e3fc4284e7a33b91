/*
 * Builds the guide page URL and loads it into the binding's web view. Optional intent extras are
 * appended as query parameters. The web view is set up with the app user agent and the hybrid
 * bridge handlers, and a GuidePageOpenEvent is posted when loading finishes.
 */
package io.belvinor.android.podcast.app.home.guide.view

import android.graphics.Color
import android.net.Uri
import io.belvinor.android.podcast.app.binding.GuideActivityBinding
import io.belvinor.android.podcast.app.main.guide.event.GuidePageOpenEvent
import io.belvinor.android.podcast.app.singleton.eventbus.EventBusHelper
import io.belvinor.android.podcast.app.webview.presenter.EpisodeWebViewFactory
import io.belvinor.android.podcast.remote.http.h5Url
import io.belvinor.android.podcast.utils.format.UserAgentUtils
import io.belvinor.android.podcast.utils.hybridbridge.WebViewHelper
import io.belvinor.android.podcast.utils.rxbinding.getActivity

internal class GuideWebController {

    fun bind(binding: GuideActivityBinding) {
        loadGuide(binding)
    }

    private fun loadGuide(binding: GuideActivityBinding) {
        val builder = Uri.parse(h5Url("/user-guide-230")).buildUpon()

        // 传入兴趣 id 以及来源
        binding.getActivity()?.intent?.run {
            // Each extra is appended only when present, so with neither set the URL is the bare
            // guide address.
            getStringExtra("interestIds")?.let { builder.appendQueryParameter("interestIds", it) }
            getStringExtra("source")?.let { builder.appendQueryParameter("source", it) }
        }

        val url = builder.build().toString()
        // The bridge needs an activity. If the binding has none, this setup is skipped, but the
        // URL below is still loaded.
        binding.getActivity()?.let {
            WebViewHelper.create(
                binding.guideWebView,
                UserAgentUtils.userAgent,
                onLoadFinished = { EventBusHelper.post(GuidePageOpenEvent()) },
                registerCustomHandlers = EpisodeWebViewFactory.createHybridBridge(it, binding.guideWebView)::registerHandlers
            )
        }
        binding.guideWebView.loadUrl(url)
        // The background is made transparent so the activity's own layout shows through the web
        // page.
        binding.guideWebView.setBackgroundColor(Color.TRANSPARENT)
    }
}
