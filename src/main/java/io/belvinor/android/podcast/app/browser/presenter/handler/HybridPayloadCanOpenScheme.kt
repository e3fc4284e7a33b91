/*
 * Request payload holding an optional src string, null by default.
 */
package io.belvinor.android.podcast.app.browser.presenter.handler

import androidx.annotation.Keep

@Keep
data class HybridPayloadCanOpenScheme(
    var src: String? = null
)
