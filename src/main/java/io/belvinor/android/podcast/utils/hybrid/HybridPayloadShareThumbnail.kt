/*
 * Pairs a share type and ThumbnailParams with a required list of share button strings.
 */
package io.belvinor.android.podcast.utils.hybrid

import androidx.annotation.Keep

@Keep
data class HybridPayloadShareThumbnail(
    var type: String? = null,
    var data: ThumbnailParams? = null,
    var shareButtons: List<String>
)
