/*
 * Kept holder of an industry's emoji and text, with a collapsed flag that defaults to false.
 */
package io.belvinor.android.podcast.remote.model

import androidx.annotation.Keep

@Keep
data class Industry(var collapsed: Boolean = false, var emoji: String? = null, var text: String? = null)
