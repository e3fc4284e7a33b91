/*
 * Builds a bottom-sheet web view for either creating an episode or showing any URL. Each public
 * method creates a fresh WebViewContainerForBSD, styles it with setupSheet, wires the hybrid
 * bridge through WebViewHelper.create, sends both the web-side back action and the system back
 * press to one close path, then loads a page. Closing dismisses the sheet and, when the context
 * resolves to a FormalStudioActivity, detaches its presenter. Only openEpisodeCreate tracks a
 * success flag: the bridge sets it, and it is read when the sheet closes.
 */
package io.belvinor.android.podcast.app.bsdwebview

import android.app.Activity
import android.content.Context
import androidx.core.view.updateLayoutParams
import io.belvinor.android.podcast.app.record.studio.formal.view.FormalStudioActivity
import io.belvinor.android.podcast.app.webview.presenter.EpisodeWebViewFactory
import io.belvinor.android.podcast.remote.model.Podcast
import io.belvinor.android.podcast.utils.format.ResourceUtils
import io.belvinor.android.podcast.utils.format.UserAgentUtils
import io.belvinor.android.podcast.utils.hybrid.handler.EpisodeCreateHandler
import io.belvinor.android.podcast.utils.hybrid.handler.HybridPayloadEpisodeCreateParams
import io.belvinor.android.podcast.utils.hybridbridge.WebViewHelper
import io.belvinor.android.podcast.utils.view.activity.findActivity
import io.belvinor.android.podcast.utils.view.activity.observeKeyboardVisibility
import io.belvinor.android.podcast.utils.view.dialog.SortToggleDialog
import io.belvinor.android.podcast.utils.view.getScreenHeight
import io.belvinor.android.podcast.widget.webview.WebViewContainerForBSD

/**
 * BSD WebView 启动器，封装 BSD + WebView 的搭建与生命周期逻辑。
 */
object BsdWebLauncher {

    /**
     * When the context does not resolve to a FormalStudioActivity, only the sheet is dismissed and
     * no presenter is detached.
     */
    private fun dismiss(bsd: WebViewContainerForBSD, context: Context) {
        bsd.dismissSheet()
        (context.findActivity() as? FormalStudioActivity)
            ?.detachPresenter()
    }

    /**
     * BSD 关闭回调，调用 [dismiss]，并在有成功操作时执行 [closeAfterSuccessCallback]。
     */
    private fun dismissAndInvoke(
        bsd: WebViewContainerForBSD,
        hasSuccessfulAction: Boolean,
        closeAfterSuccessCallback: () -> Unit,
        context: Context,
    ) {
        dismiss(bsd, context)
        // The sheet is already dismissed at this point, so the callback runs after closing. It
        // runs only if the bridge reported success.
        if (hasSuccessfulAction) {
            closeAfterSuccessCallback()
        }
    }

    /** 设置圆角、高度和键盘适配等 BSD 样式。 */
    private fun setupSheet(bsd: WebViewContainerForBSD, context: Context) {
        // The radius is the pixel size that ResourceUtils.getPixelSize gives for 10.
        bsd.setRoundRadius(ResourceUtils.getPixelSize(10).toFloat())
        bsd.layoutParams = bsd.layoutParams.apply {
            // The sheet starts at the full screen height.
            height = context.getScreenHeight()
        }
        context.observeKeyboardVisibility { _, keyboardHeight ->
            bsd.updateLayoutParams {
                // The sheet shrinks by the keyboard height, so a 2000 px screen with an 800 px
                // keyboard gives 1200 px. A keyboard height of 0 restores the full height.
                height = context.getScreenHeight() - keyboardHeight
            }
        }
    }

    /**
     * 打开创建单集 WebViewContainerForBSD。
     * @param context 上下文
     * @param fileInfo 文件信息
     * @param podcast  关联的 Podcast
     * @param closeAfterSuccessCallback BSD 关闭且有成功操作时调用。
     */
    fun openEpisodeCreate(
        context: Context,
        podcast: Podcast,
        fileInfo: Any,
        closeAfterSuccessCallback: () -> Unit,
    ) {
        // 记录是否有成功操作，关闭 BSD 时据此决定是否回调。
        var successFlag = false
        val bsd = WebViewContainerForBSD(context, SortToggleDialog(context))
        setupSheet(bsd, context)

        // The bridge is built only when the context itself is an Activity. This is a plain cast,
        // not findActivity, so a wrapped context registers no handlers and attaches no payload.
        WebViewHelper.create(
            bsd.webView,
            UserAgentUtils.userAgent,
            registerCustomHandlers = { hybridBsd ->
                (context as? Activity)
                    ?.let { activity ->
                        EpisodeWebViewFactory.createHybridBridge(activity, bsd.webView) {
                            // The lambdas capture successFlag and read it when they run, so
                            // closing sees every success reported before then.
                            successFlag = true
                        }
                    }
                    ?.run {
                        registerHandlers(hybridBsd)
                        // The create handler receives the file info and podcast under its class
                        // key.
                        putExtra(
                            EpisodeCreateHandler::class.java,
                            HybridPayloadEpisodeCreateParams(fileInfo, podcast),
                        )
                    }
            },
            onBackAction = {
                dismissAndInvoke(bsd, successFlag, closeAfterSuccessCallback, context)
            },
        )

        // The system back press uses the same close path as the web page's back action.
        bsd.handleBackPress { dismissAndInvoke(bsd, successFlag, closeAfterSuccessCallback, context) }

        // With a null pid nothing is loaded, although the sheet is already built.
        podcast.pid?.let { pid ->
            bsd.loadUrlInSheet(createEpisodeUrl(pid))
        }
    }

    /**
     * 打开通用 URL 到 BSD WebView（不注册 EpisodeCreateHandler）。
     */
    fun openUrl(context: Context, url: String) {
        val bsd = WebViewContainerForBSD(context, SortToggleDialog(context))
        setupSheet(bsd, context)

        // This bridge has no success callback, so no close callback exists here.
        WebViewHelper.create(
            bsd.webView,
            UserAgentUtils.userAgent,
            registerCustomHandlers = { hybridBsd ->
                (context as? Activity)?.let { activity ->
                    EpisodeWebViewFactory.createHybridBridge(activity, bsd.webView)
                }?.registerHandlers(hybridBsd)
            },
            onBackAction = {
                dismiss(bsd, context)
            },
        )

        bsd.handleBackPress { dismiss(bsd, context) }

        bsd.loadUrlInSheet(url)
    }
}
