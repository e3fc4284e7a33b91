/*
 * Payload model for an open-webview action, holding only the target URL.
 */
package io.belvinor.android.webview.jkhybrid

import androidx.annotation.Keep

@Keep
data class HybridOpenWebView(
    var url: String,
)
