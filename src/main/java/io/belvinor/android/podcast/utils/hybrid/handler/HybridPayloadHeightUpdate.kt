/*
 * Optional height stored as a Double, so fractional values are kept, null by default.
 */
package io.belvinor.android.podcast.utils.hybrid.handler

import androidx.annotation.Keep

@Keep
data class HybridPayloadHeightUpdate(
    var height: Double? = null
)
