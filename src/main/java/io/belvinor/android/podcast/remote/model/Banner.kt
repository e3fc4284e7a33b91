/*
 * Optional target id, image and URL; every field defaults to null.
 */
package io.belvinor.android.podcast.remote.model

import androidx.annotation.Keep

@Keep
data class Banner(
    var targetId: String? = null,
    var image: Image? = null,
    var url: String? = null
)
