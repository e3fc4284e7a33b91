package io.belvinor.android.podcast.utils.hybrid.handler

import androidx.annotation.Keep

/**
 * 分享参数
 */
@Keep
data class HybridPayloadShare(
    var type: String? = null,
    var mode: String? = null,
    var title: String? = null,
    var desc: String? = null,
    var imageUrl: String? = null,
    var linkUrl: String? = null,
)
