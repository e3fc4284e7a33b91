/*
 * Payload carrying one required Boolean result, with no default value.
 */
package io.belvinor.android.podcast.app.browser.presenter.handler

import androidx.annotation.Keep

@Keep
data class HybridPayloadCanOpenSchemeResponse(
    var result: Boolean
)
