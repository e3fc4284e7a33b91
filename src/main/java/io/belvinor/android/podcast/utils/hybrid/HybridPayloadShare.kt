/*
 * Holds the share fields of a hybrid payload as nullable strings; @Keep stops code shrinking from
 * removing or renaming them.
 */
package io.belvinor.android.podcast.utils.hybrid

import androidx.annotation.Keep

@Keep
data class HybridPayloadShare(
    var type: String? = null,
    var mode: String? = null,
    var title: String? = null,
    var desc: String? = null,
    var imageUrl: String? = null,
    var linkUrl: String? = null
)
