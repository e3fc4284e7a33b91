/*
 * Wires the browser screen together: attach builds the view implementation and a
 * WebBrowserPresenter on it, then configures the web bridge and the button clicks. The bridge's
 * callbacks send page titles to the presenter and toggle the action bar and immersive mode. The
 * launching intent goes to the presenter only after the bridge exists. Each call to attach adds
 * another set of click subscriptions, so it should run once per binding.
 */
package io.belvinor.android.podcast.app.browser.view

import android.annotation.SuppressLint
import android.view.View
import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.binding.BrowserActivityBinding
import io.belvinor.android.podcast.app.webview.presenter.WebBrowserPresenter
import io.belvinor.android.podcast.app.webview.presenter.createHybridBridge
import io.belvinor.android.podcast.app.webview.view.BrowserView
import io.belvinor.android.podcast.utils.format.UserAgentUtils
import io.belvinor.android.podcast.utils.immersive.addTopPadding
import io.belvinor.android.podcast.utils.immersive.enableImmersive
import io.belvinor.android.podcast.utils.hybridbridge.WebViewHelper
import io.belvinor.android.podcast.utils.rxbinding.context
import io.belvinor.android.podcast.utils.rxbinding.getActivity
import io.belvinor.android.sdk.ktx.dimen.getDimen
import com.jakewharton.rxbinding3.view.clicks

internal class BrowserBinder(private val binding: BrowserActivityBinding) {
    fun attach() {
        val view = BrowserViewImpl(binding)
        val presenter = WebBrowserPresenter(view)
        bindActionBarAndWeb(view, presenter)
        bindClickListeners(presenter)
    }

    /**
     * The disposables returned by subscribe are discarded and never disposed here.
     */
    @SuppressLint("CheckResult")
    private fun bindClickListeners(presenter: BrowserView) {
        // 订阅返回与更多按钮的点击事件
        binding.backButton.clicks().subscribe { finishOnBack() }
        binding.moreButton.clicks().subscribe { onMoreClicked(presenter) }
    }

    private fun bindActionBarAndWeb(
        view: BrowserViewImpl,
        presenter: BrowserView
    ) {
        binding.actionBar.addTopPadding(binding.context.getDimen(R.dimen.action_bar_height))
        view.webBridge = WebViewHelper.create(
            webView = binding.webView,
            userAgent = UserAgentUtils.userAgent,
            loadingView = binding.loadingAnimation,
            onTitleReceived = presenter::onTitleChanged,
            onChangeHeaderVisible = {
                binding.actionBar.visibility = if (it) View.VISIBLE else View.GONE
            },
            onChangeFooterVisible = {
                if (!it) {
                    // Hiding the footer switches the activity to immersive mode; showing it again
                    // does nothing in this callback, so immersive mode is not turned back off
                    // here.
                    binding.getActivity()?.enableImmersive()
                }
            },
            registerCustomHandlers = { bridge ->
                val activity = binding.getActivity() ?: return@create
                activity.createHybridBridge(binding.webView).registerHandlers(bridge)
            },
        )
        // This runs after view.webBridge is assigned, so any loadUrl the presenter issues while
        // handling the intent is not dropped by the null check in BrowserViewImpl.loadUrl.
        binding.getActivity()?.intent?.let(presenter::onIntent)
    }

    private fun finishOnBack() {
        binding.getActivity()?.finish()
    }

    private fun onMoreClicked(presenter: BrowserView) {
        presenter.onMoreClick()
    }
}
