/*
 * Holds a media key, a URL and a ttl lifetime.
 */
package io.belvinor.android.podcast.remote.model.media

import androidx.annotation.Keep

@Keep
data class PlayMedia(
    var key: String? = null,
    var url: String? = null,
    var ttl: Long = 0L
) {
    /**
     * True only when key and URL are both non-empty and ttl is positive, so the default ttl of 0
     * fails.
     */
    val isValid get() = !key.isNullOrEmpty() && !url.isNullOrEmpty() && ttl > 0
}
