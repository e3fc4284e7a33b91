/*
 * Kept data class pairing nullable content with a nullable level string.
 */
package io.belvinor.android.podcast.remote.model

import androidx.annotation.Keep

@Keep
data class CensorResult(
        var content: String? = null,
        var level: String? = null
)
