/*
 * Holds one name/value pair; both fields are nullable and default to null.
 */
package io.belvinor.android.podcast.remote.model.debug

import androidx.annotation.Keep

@Keep
data class BetaEnv(
    var name: String? = null,
    var value: String? = null
)
