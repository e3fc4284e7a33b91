/*
 * Holds the text and image URL for a Weibo share, both nullable.
 */
package io.belvinor.android.podcast.remote.model

import androidx.annotation.Keep

@Keep
class WeiboShareInfo(
    var text: String? = null,
    var imageUrl: String? = null
)
