/*
 * A dialog button listener that accepts the SSL error, so loading goes on despite the certificate
 * problem.
 */
package io.belvinor.android.webview.client

import android.content.DialogInterface
import android.webkit.SslErrorHandler

internal class SslProceedListener(
        private val handler: SslErrorHandler
) : DialogInterface.OnClickListener {
    override fun onClick(p0: DialogInterface?, p1: Int) {
        handler.proceed()
    }
}
