/*
 * Holds a mode, text, image and link for a WeChat timeline share, each nullable.
 */
package io.belvinor.android.podcast.remote.model

import androidx.annotation.Keep

@Keep
class WechatTimelineShareInfo(
    var mode: String? = null,
    var title: String? = null,
    var desc: String? = null,
    var imageUrl: String? = null,
    var linkUrl: String? = null
)
