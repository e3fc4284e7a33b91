/*
 * Request payload holding one optional src string, with data-class equality.
 */
package io.belvinor.android.podcast.utils.hybrid.handler

import androidx.annotation.Keep

@Keep
data class HybridPayloadCanOpenScheme(
    var src: String? = null
)
