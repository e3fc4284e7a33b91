/*
 * Payload model for a toast action, with message, duration and status fields.
 */
package io.belvinor.android.webview.jkhybrid

import androidx.annotation.Keep

@Keep
data class HybridToast(
    var message: String,
    var duration: Int,
    var status: String
)
