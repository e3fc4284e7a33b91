package io.belvinor.android.podcast.utils.hybrid.handler

import androidx.annotation.Keep

/**
 * 海报分享参数
 */
@Keep
data class HybridPayloadShareThumbnail(
    var type: String? = null,
    var data: ThumbnailParams? = null,
    var shareButtons: List<String>
)
