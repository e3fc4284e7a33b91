/*
 * Holds an error's numeric code, zero by default, and optional description.
 */
package io.belvinor.android.webview.hybrid.method

import androidx.annotation.Keep

@Keep
class HybridError {
    companion object

    var code: Int = 0
    var description: String? = null
}
