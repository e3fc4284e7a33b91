/*
 * This WebView client asks the user whether to continue after an SSL certificate error, and it
 * hands link navigation to UrlHandler. For the app's own domain, the error is cancelled and logged
 * without a dialog. Any other error shows a dialog with the URL and a reason mapped from the
 * primary error. The handler is then told to proceed or cancel by the dialog's buttons or its
 * cancellation.
 */
package io.belvinor.android.podcast.utils.view.web

import android.net.Uri
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import io.belvinor.android.log.LogManager
import io.belvinor.android.podcast.utils.R
import io.belvinor.android.podcast.utils.view.dialog.showBuilderSafely
import io.belvinor.android.webview.client.DefaultWebViewClient

open class SslWebViewClient : DefaultWebViewClient() {

    private val urlHandler = UrlHandler()

    override fun onReceivedSslError(
        view: WebView,
        sslErrorHandler: SslErrorHandler,
        sslError: SslError
    ) {
        // sslError.url 有可能为 null，不要 !!
        val url = sslError.url ?: ""
        // 自家域名直接跳过
        val host = Uri.parse(url).host ?: ""
        // The check matches by substring, so a host such as cdn.podcastapp.example is also
        // skipped. An empty host from a null URL never matches.
        if (host.contains("podcastapp.example")) {
            LogManager.logFormatted("skip ssl error: $sslError")
            sslErrorHandler.cancel()
            return
        }
        // Only the primary error is mapped, and any code not listed gets the generic text.
        val reason = when (sslError.primaryError) {
            SslError.SSL_NOTYETVALID -> "还未生效"
            SslError.SSL_EXPIRED -> "过期"
            SslError.SSL_IDMISMATCH -> "与主机名不匹配"
            SslError.SSL_UNTRUSTED -> "的认证机构不被信任"
            SslError.SSL_DATE_INVALID -> "超过有效期"
            SslError.SSL_INVALID -> "验证错误"
            else -> "错误"
        }
        AlertDialog.Builder(view.context).run {
            setTitle(R.string.utils_tip)
            setMessage("${url}\nSSL证书${reason}，是否继续访问？")
            // Only the user's OK proceeds; Cancel, the back key or a tap outside cancels.
            setPositiveButton(R.string.utils_ok) { _, _ -> sslErrorHandler.proceed() }
            setNegativeButton(R.string.utils_cancel) { _, _ -> sslErrorHandler.cancel() }
            setOnCancelListener { sslErrorHandler.cancel() }
        }.showBuilderSafely()
    }

    override fun shouldOverrideUrlLoading(
        view: WebView,
        request: WebResourceRequest?
    ): Boolean {
        // Both overloads return handleUrl's result, which is always true, so the WebView never
        // loads a link itself.
        return urlHandler.handleUrl(view, request?.url?.toString())
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        return urlHandler.handleUrl(view, url)
    }

}
