/*
 * Optional file value and extension for hybrid payloads, protected from shrinking.
 */
package io.belvinor.android.podcast.utils.hybrid.handler

import androidx.annotation.Keep

@Keep
class HybridFile(
    var file: String? = null,
    var extension: String? = null
)
