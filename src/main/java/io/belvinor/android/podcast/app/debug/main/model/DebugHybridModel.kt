/*
 * Two optional debug settings, both null until set; @Keep protects them from shrinking.
 */
package io.belvinor.android.podcast.app.debug.main.model

import androidx.annotation.Keep

@Keep
data class DebugHybridModel(
    var enableDebug: Boolean? = null,
    var debugId: String? = null
)
