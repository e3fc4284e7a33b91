/*
 * Builds an IfWeb around a WebView and wraps it, so callers only need loadUrl and hybrid. create
 * turns on content debugging in debug mode, sets up downloads and finds the host activity. It then
 * assembles the user agent, a chrome client, a page client that drives the loading animation, and
 * a WebUiHost that forwards page requests to the given callbacks. Custom handlers are registered
 * through callHandlers before build.
 */
package io.belvinor.android.podcast.utils.hybridbridge

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebView
import com.airbnb.lottie.LottieAnimationView
import io.belvinor.android.podcast.utils.PodcastApp
import io.belvinor.android.podcast.utils.format.showToast as toast
import io.belvinor.android.podcast.utils.immersive.getStatusBarHeight
import io.belvinor.android.podcast.utils.view.activity.findActivityFromView
import io.belvinor.android.podcast.utils.view.web.PodcastWebChromeClient
import io.belvinor.android.podcast.utils.view.web.SslWebViewClient
import io.belvinor.android.webview.IfWeb
import io.belvinor.android.webview.config.WebViewSetup
import io.belvinor.android.webview.hybrid.HybridBridge
import io.belvinor.android.webview.hybrid.scheme.ui.WebUiHost
import java.util.Locale

/**
 * Instances come only from create, so ifWeb is always a built IfWeb.
 */
class WebViewHelper private constructor(private val ifWeb: IfWeb) {

    companion object {
        fun create(
            webView: WebView,
            userAgent: String,
            loadingView: LottieAnimationView? = null,
            onTitleReceived: (title: String) -> Unit = {},
            onError: () -> Unit = {},
            onChangeHeaderVisible: (visible: Boolean) -> Unit = {},
            onChangeFooterVisible: (visible: Boolean) -> Unit = {},
            onLoadFinished: (url: String) -> Unit = {},
            registerCustomHandlers: (bridge: HybridBridge) -> Unit = {},
            onBackAction: (() -> Unit)? = null
        ): WebViewHelper? {

            // This setting applies to every WebView in the process, not just this one.
            WebView.setWebContentsDebuggingEnabled(PodcastApp.isDebugMode())

            WebViewDownloads.setupWebView(webView)

            // If no activity is found, this returns null, but debugging and downloads have already
            // been applied to the view by then.
            val activity = findActivityFromView(webView) ?: return null

            // The parameter is copied because, inside the WebViewSetup object below, the name
            // userAgent would refer to that object's own property.
            val appUserAgent = userAgent
            val ifWeb = IfWeb
                .createBuilder(activity)
                .setWebView(webView)
                .setSettings(object : WebViewSetup() {
                    // The string is rebuilt on each read, in this order: the US locale (en_US),
                    // the app agent, the system default agent, then StatusBarHeight/ followed by
                    // the measured height.
                    override val userAgent: String?
                        get() = "${Locale.US} $appUserAgent ${webView.settings.userAgentString} StatusBarHeight/${webView.getStatusBarHeight()}"
                })
                .setChromeClient(
                    PodcastWebChromeClient(
                        webView.context,
                        onTitleReceived,
                        onError
                    )
                )
                .setWebViewClient(
                    object : SslWebViewClient() {
                        // The animation is stopped and hidden before onLoadFinished runs, so the
                        // callback sees the loading view already gone.
                        override fun onPageFinished(view: WebView, url: String) {
                            super.onPageFinished(view, url)
                            loadingView?.let {
                                it.cancelAnimation()
                                it.visibility = View.GONE
                            }
                            onLoadFinished(url)
                        }

                        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                            super.onPageStarted(view, url, favicon)
                            loadingView?.let {
                                it.visibility = View.VISIBLE
                                it.playAnimation()
                            }
                        }
                    }
                )
                .setSchemeUiHost(object : WebUiHost {
                    override fun setHeaderVisibility(visibility: Int) {
                        // Only View.VISIBLE maps to true, so INVISIBLE and GONE both report false.
                        onChangeHeaderVisible(visibility == View.VISIBLE)
                    }

                    override fun onBack() {
                        // A non-null onBackAction returns Unit, which is non-null, so finish is
                        // skipped. The activity finishes only when no action was given.
                        onBackAction?.invoke() ?: activity.finish()
                    }

                    override fun setFooterVisibility(visibility: Int) {
                        onChangeFooterVisible(visibility == View.VISIBLE)
                    }

                    override fun showToast(message: String, duration: Int) {
                        webView.toast(message)
                    }
                })
                .callHandlers {
                    // Handlers of any other type are passed over without registration.
                    if (it is HybridBridge) {
                        registerCustomHandlers(it)
                    }
                }
                .build()

            return WebViewHelper(ifWeb)
        }
    }

    /**
     * Read from ifWeb on each access rather than stored.
     */
    val hybrid: HybridBridge get() = ifWeb.getJkHandler()

    fun loadUrl(url: String) {
        ifWeb.loadUrl(url)
    }
}
