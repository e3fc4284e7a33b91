/*
 * Badge image URL with an optional width and height.
 */
package io.belvinor.android.podcast.remote.model

import androidx.annotation.Keep

@Keep
data class BadgeIcon(
    var picUrl: String?,
    var width: Float?,
    var height: Float?
) {
    /**
     * Gives width divided by height. For example, 30 and 20 give 1.5. The fixed 2.1 is used when
     * height is null, zero or negative, or when width is null.
     */
    val w2H: Float
        get() = height?.takeIf { it > 0 }?.let { theHeight ->
            width?.let { theWidth ->
                theWidth / theHeight
            }
        } ?: 2.1f
}
