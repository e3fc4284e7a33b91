/*
 * Sends mailto links to an email app chooser and asks the user whether to continue after an SSL
 * error. Other URL loads are left to the base WebViewClient. The SSL prompt answers the error
 * handler through the proceed and cancel listener classes.
 */
package io.belvinor.android.webview.client

import android.app.AlertDialog
import android.content.Intent
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import java.util.regex.Pattern

open class DefaultWebViewClient : WebViewClient() {

    private fun handleMailto(view: WebView, request: WebResourceRequest): Boolean {
        val email: String = request.url.toString().replace("mailto:", "")
        val p: Pattern = Pattern.compile("^\\s*\\w+(?:\\.{0,1}[\\w-]+)*@[a-zA-Z0-9]+(?:[-.][a-zA-Z0-9]+)*\\" +
                ".[a-zA-Z]+\\s*$")
        if (p.matcher(email).matches()) {
            // The address is passed as a one-element array, and subject and text are left empty.
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "plain/text"
            intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
            intent.putExtra(Intent.EXTRA_SUBJECT, "")
            intent.putExtra(Intent.EXTRA_TEXT, "")
            view.context.startActivity(Intent.createChooser(intent, "请选择邮件发送软件"))
            return true
        }
        return false
    }

    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        // A null URL becomes empty, so the prompt then starts with a blank line.
        val url = error.url ?: ""
        // Picks a phrase for the primary error, which is then placed inside the prompt text.
        val message = when (error.primaryError) {
            SslError.SSL_NOTYETVALID -> "还未生效"
            SslError.SSL_EXPIRED -> "过期"
            SslError.SSL_IDMISMATCH -> "与主机名不匹配"
            SslError.SSL_UNTRUSTED -> "的认证机构不被信任"
            SslError.SSL_DATE_INVALID -> "超过有效期"
            SslError.SSL_INVALID -> "验证错误"
            else -> "错误"
        }

        // The positive button proceeds and the negative button cancels. A back press or touch
        // outside the dialog also cancels, so the load does not go ahead unless the user chooses
        // it.
        AlertDialog.Builder(view.context)
                .setTitle("提示")
                .setMessage("$url\nSSL证书${message}，是否继续访问？")
                .setPositiveButton("确定", SslProceedListener(handler))
                .setNegativeButton("取消", SslCancelListener(handler))
                .setOnCancelListener { handler.cancel() }
                .show()
    }

    /**
     * A null request, or a request without a URL, skips the mailto check.
     */
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest?): Boolean {
        request?.url?.toString()?.run {
            if (handleMailto(view, request)) return true
        }

        return super.shouldOverrideUrlLoading(view, request)
    }
}
