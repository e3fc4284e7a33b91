/*
 * Payload carrying an optional height as a Double, null by default.
 */
package io.belvinor.android.podcast.app.browser.presenter.handler

import androidx.annotation.Keep

@Keep
data class HybridPayloadHeightUpdate(
    var height: Double? = null
)
