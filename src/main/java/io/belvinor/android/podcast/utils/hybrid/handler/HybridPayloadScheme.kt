/*
 * Holds one optional navigateTo string, null by default.
 */
package io.belvinor.android.podcast.utils.hybrid.handler

import androidx.annotation.Keep

@Keep
class HybridPayloadScheme(
    var navigateTo: String? = null
)
