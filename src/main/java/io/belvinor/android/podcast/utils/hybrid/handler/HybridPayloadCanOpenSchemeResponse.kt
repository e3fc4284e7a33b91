/*
 * Reply payload whose result is non-null with no default, so callers must supply it.
 */
package io.belvinor.android.podcast.utils.hybrid.handler

import androidx.annotation.Keep

@Keep
data class HybridPayloadCanOpenSchemeResponse(
    var result: Boolean
)
